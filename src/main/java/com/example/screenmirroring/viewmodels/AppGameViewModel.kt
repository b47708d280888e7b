package com.example.screenmirroring.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import repositories.AppRepository

/**
 * featured and recent are the same objects as the mutable fields, not read-only copies.
 */
class AppGameViewModel(val gameAppRepo: AppRepository) : ViewModel() {
    val mutableFeatured = MutableLiveData<Any?>()
    val featured: MutableLiveData<Any?> = mutableFeatured

    val mutableRecent = MutableLiveData<Any?>()
    val recent: MutableLiveData<Any?> = mutableRecent
}
