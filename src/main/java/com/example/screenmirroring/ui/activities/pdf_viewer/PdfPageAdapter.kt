/*
 * Lets code in the PDF viewer package use pages.PdfPageAdapter by its short name.
 */
package com.example.screenmirroring.ui.activities.pdf_viewer

typealias PdfPageAdapter = pages.PdfPageAdapter
