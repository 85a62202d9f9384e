// Stand-in for PDFium's document handle (the native renderer can't load in a JVM): it holds the
// document as Apache PDFBox parsed it.
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument {
    final PDDocument document;

    PdfDocument(PDDocument document) {
        this.document = document;
    }
}
