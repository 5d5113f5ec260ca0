package com.jaldevio.sdk.baselineapp.utils;

import android.text.SpannableString;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * Turns the HTML of study texts into styled or plain text.
 */
public class StringUtils {

    /**
     * A null text gives an empty Spanned. Escaped tags, such as the line breaks that headings insert, are parsed as tags.
     */
    public static Spanned fromHtmlToSpannable(String html) {
        if (html == null) {
            return new SpannableString("");
        }
        return HtmlCompat.fromHtml(html.replace("&lt;", "<").replace("&gt;", ">"), HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The plain text of the HTML, without the line breaks that closing paragraphs leave at the end.
     */
    public static String fromHtmlToString(String html) {
        return fromHtmlToSpannable(html).toString().trim();
    }
}
