/*
 * Declares an empty package-private class with no fields or methods.
 */
package app.audio.download;

class Placeholder {}
