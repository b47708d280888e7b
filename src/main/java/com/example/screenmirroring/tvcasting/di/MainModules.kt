/*
 * Registers the cast, mirroring and IPTV view models as Koin singletons, each built once from the
 * Application, so every inject receives the same instance.
 */
package com.example.screenmirroring.tvcasting.di

import app.cast.CastViewModel

import app.tvcast.DirectMirroringViewModel

import com.example.screenmirroring.iptv.viewmodel.IPTvMainViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val mainModule = module {
    single { CastViewModel(androidApplication()) }
    single { DirectMirroringViewModel(androidApplication()) }
    single { IPTvMainViewModel(androidApplication()) }
}
