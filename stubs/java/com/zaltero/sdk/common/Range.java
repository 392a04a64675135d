// Stands in for the closed PDF engine: only the members the code calls, the work done by Apache PDFBox.
package com.zaltero.sdk.common;

// A page range; empty means all pages
public class Range {
}
