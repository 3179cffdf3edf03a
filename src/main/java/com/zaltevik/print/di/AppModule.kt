/*
 * Provides app-wide singleton values for injection: the backend URL, logging settings, and a hook
 * that clears the image selection when a session is cleaned up.
 */
package com.zaltevik.print.di

import app.logexport.LogConfig

import app.print3.ImageSelection

import app.logexport.LogLevel

import session.SessionCleanupHook

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
	// Centralized configuration values.

	/** The system property "zaltevik.api.url", where a run sets it, points the app at another backend. */
	@Provides
	fun provideApiBaseUrl(): String = System.getProperty("zaltevik.api.url") ?: "https://api.backend.example"

	@Provides
	fun provideVerboseLogging(): Boolean = false

	/**
	 * Only messages at WARN level or above pass this diagnostics config.
	 */
	@Provides
	fun provideDiagnosticsConfig(): LogConfig = LogConfig(minLevel = LogLevel.WARN)

	@Provides
	@IntoSet
	fun provideImageSelectionCleanupHook(
		imageSelection: ImageSelection,
	): SessionCleanupHook = object : SessionCleanupHook {
		// Clears both the visible list of selected images and any pending selection.
		override fun clear() {
			imageSelection.selectedImages.value = emptyList()
			imageSelection.pendingSelection = null
		}
	}
}
