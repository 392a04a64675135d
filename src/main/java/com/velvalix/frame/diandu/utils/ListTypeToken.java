package com.velvalix.frame.diandu.utils;

import java.util.List;

// Captures the list type for JSON deserialization
final class ListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
}
