package com.velvalix.frame.diandu.utils;

import java.util.List;

// Captures the list type for JSON deserialization
final class ListTypeToken extends d.l.b.c.a_2<List<String>> {
}
