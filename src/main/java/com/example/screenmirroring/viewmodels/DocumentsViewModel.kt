/*
 * Holds a DocumentsRepository and a private documents LiveData, which is created with no value.
 */
package com.example.screenmirroring.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import documents.DocumentsRepository

class DocumentsViewModel(
    private val documentsRepository: DocumentsRepository,
) : ViewModel() {

    private val mutableDocuments = MutableLiveData<Any?>()
}
