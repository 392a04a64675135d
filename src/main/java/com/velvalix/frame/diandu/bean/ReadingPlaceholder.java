/*
 * Empty package-private class with no fields or methods.
 */
package com.velvalix.frame.diandu.bean;

class ReadingPlaceholder {
}
