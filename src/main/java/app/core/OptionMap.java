package app.core;

import java.util.LinkedHashMap;

/**
 * A model's codes and their labels, in the order they are put.
 */
public class OptionMap extends LinkedHashMap<Integer, String> {
}
