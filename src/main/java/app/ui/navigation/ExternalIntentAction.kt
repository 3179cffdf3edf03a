/*
 * Acts as a no-argument callback that branches on actionKind to either return the print icon or
 * launch one external intent. Each launch is wrapped in runCatching and returns Unit, so a failed
 * launch is dropped and only kind 0 returns a useful value.
 */
package app.ui.navigation

import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.settings.SettingsScreens

class ExternalIntentAction(
	private val context: android.content.Context,
	private val actionKind: Int
) : () -> Any? {
	/**
	 * Kind 0 returns the icon. Kinds 1 and 4 open the same mail-compose intent to a fixed address.
	 * Kind 2 and every other value open the same web page. Kind 3 opens notification settings.
	 */
	override fun invoke(): Any? {
		when(actionKind) {
			0 -> {
				return SettingsScreens.getPrintIcon(context)
			}
			1 -> {
				val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO).apply {
					data = android.net.Uri.parse("mailto:support@company.example")
				}
				// runCatching discards any exception, such as ActivityNotFoundException when no
				// mail app is installed, so invoke never throws here.
				runCatching { context.startActivity(intent) }
				return kotlin.Unit
			}
			2 -> {
				val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
					data = android.net.Uri.parse("https://company.example")
				}
				runCatching { context.startActivity(intent) }
				return kotlin.Unit
			}
			3 -> {
				// Android O (API 26) added an app-specific notification settings screen that takes
				// the package as an extra. Older versions fall back to the app details screen,
				// addressed by a package URI.
				val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
						putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
					}
				} else {
					Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
						data = android.net.Uri.parse("package:${context.packageName}")
					}
				}
				// NEW_TASK lets startActivity succeed when context is not an Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				runCatching { context.startActivity(intent) }
				return kotlin.Unit
			}
			4 -> {
				val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO).apply {
					data = android.net.Uri.parse("mailto:support@company.example")
				}
				runCatching { context.startActivity(intent) }
				return kotlin.Unit
			}
			else -> {
				val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
					data = android.net.Uri.parse("https://company.example")
				}
				runCatching { context.startActivity(intent) }
				return kotlin.Unit
			}
		}
	}
}
