/*
 * Builds styled text in which chosen runs are bold and tinted with one colour: either every
 * corner-bracket quote found in existing text, or a label placed between an optional plain prefix
 * and suffix. Both methods return a new builder, so the input text is left unchanged.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public abstract class CornerBracketSpans {
    public static CharSequence highlightBrackets(CharSequence text, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        String s = text.toString();
        int pos = 0;
        while (pos < s.length()) {
            // Each opening bracket pairs with the next closing bracket after it. For "a「bc」d", i
            // is 1 and j is 4, so the span covers 1 to 5 with both brackets included. An opening
            // bracket with no closing bracket ends the scan.
            int i = s.indexOf('「', pos);
            if (i < 0) break;
            int j = s.indexOf('」', i);
            if (j < 0) break;
            sb.setSpan(new StyleSpan(Typeface.BOLD), i, j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(color), i, j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            pos = j + 1;
        }
        return sb;
    }

    public static CharSequence boldColoredLabel(CharSequence prefix, CharSequence label,
                                                CharSequence suffix, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (prefix != null) sb.append(prefix);
        int start = sb.length();
        if (label != null) sb.append(label);
        int end = sb.length();
        // The exclusive-exclusive flags keep the suffix appended below unstyled. A null label
        // leaves start equal to end, which gives an empty span.
        sb.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (suffix != null) sb.append(suffix);
        return sb;
    }
}
