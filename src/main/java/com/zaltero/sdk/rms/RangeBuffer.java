/*
 * Mutable holder for a byte array plus the offset and length of a range within it.
 */
package com.zaltero.sdk.rms;

class RangeBuffer {

  public byte[] data;
  public int   offset;
  public int   length;
}
