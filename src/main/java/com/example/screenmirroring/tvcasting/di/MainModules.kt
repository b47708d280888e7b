package com.example.screenmirroring.tvcasting.di

import app.cast.CastViewModel

import app.tvcast.DirectMirroringViewModel

import com.example.screenmirroring.iptv.viewmodel.IPTvMainViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val mainModule = module {
    single { CastViewModel(androidContext()) }
    single { DirectMirroringViewModel(androidContext()) }
    single { IPTvMainViewModel(androidContext()) }
}
