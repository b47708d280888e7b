/*
 * Empty view model that only keeps its SavedStateHandle.
 */
package com.example.screenmirroring.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class PdfViewerViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {
}
