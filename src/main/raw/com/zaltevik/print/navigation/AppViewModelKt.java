/*
 * Constants for recognising share links: a set of two accepted host names and a pattern for an
 * https share URL.
 */
package com.zaltevik.print.navigation;

import app.collections.ListExtensions;
import text.RegexPattern;

import java.util.Set;

public final class AppViewModelKt {
    private static final String KEY_HANDLED = "handled_tokens";
    static final Set<String> SHARE_HOSTS = ListExtensions.setOf(
            "sharelink.example", "www.sharelink.example");
    static final RegexPattern SHARE_LINK = new RegexPattern("https://(?:www\\.)?sharelink\\.example/s/([A-Za-z0-9_-]+)");
}
