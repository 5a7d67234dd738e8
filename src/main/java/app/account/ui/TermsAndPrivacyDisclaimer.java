/*
 * Draws a tiny, secondary-coloured sentence built from a format string that has the terms and
 * privacy labels inserted into it, and turns each label into an underlined link. The labels are
 * found by searching the formatted sentence, and a link annotation plus an underline style is then
 * added over each label's span. Compose's restart-group bookkeeping wraps this work: a
 * changed-flags check decides whether to rebuild or skip. A ComposeModifierAction holding the
 * modifier and the original flags is registered, so Compose can call the function again.
 */
package app.account.ui;

import app.compose.ComposeModifierAction;

import androidx.compose.runtime.ScopeUpdateScope;

import com.jalrezo.masterapp.R;

import app.ui2.TextStyleConfig;

import app.bytes.StringResources;

import kotlin.text.StringsKt;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.LinkAnnotation;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextDecoration;

import app.compose.ComposeJvm;

import app.ui2.TextSize;

import app.ui2.TextColor;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import links.LegalUrls;

public abstract class TermsAndPrivacyDisclaimer {
    public static final void termsAndPrivacyDisclaimer(final Modifier modifier, Composer composer, final int changed) {
        int dirty;
        ComposerImpl composer2 = (ComposerImpl) composer;
        // The restart group opened here is closed by endRestartGroup on both the draw path and the
        // skip path.
        composer2 = (ComposerImpl) composer2.startRestartGroup(-1414238782);
        // When bits 1–2 of changed are zero, dirty gets 4 if changed(modifier) returns true and 2
        // otherwise.
        if ((changed & 6) == 0) {
            dirty = (true ^ composer2.changed(modifier) ? 2 : 4) | changed;
        } else {
            dirty = changed;
        }
        // When dirty's low bits are 2, meaning the modifier is unchanged, and the composer is
        // skipping, the annotated string is not rebuilt at all.
        if ((dirty & 3) != 2 || !composer2.getSkipping()) {
            composer2.startReplaceGroup(-1690562826);
            AnnotatedString.Builder builder = new AnnotatedString.Builder();
            String termsText = StringResources.getString(composer2, R.string.terms_and_conditions);
            String privacyText = StringResources.getString(composer2, R.string.privacy_policy);
            String formattedString = StringResources.getFormattedString(R.string.account_terms_and_privacy_format, new Object[]{termsText, privacyText}, composer2);
            builder.append(formattedString);
            // Attach a link and a decoration to each placeholder inside the formatted sentence
            int start = StringsKt.indexOf(formattedString, termsText, 0, false);
            // The end index is exclusive. For example, a 5-character label found at index 10
            // covers indexes 10 up to 15.
            int end = termsText.length() + start;
            // Both links use the same LegalUrls.TERMS_AND_PRIVACY address.
            String legalUrl = LegalUrls.TERMS_AND_PRIVACY;
            builder.addLink(new LinkAnnotation.Url(legalUrl, null, null), start, end);
            builder.addStyle(ComposeJvm.spanStyle(TextDecoration.Companion.getUnderline()), start, end);
            // The search starts from index 0 again, so if the privacy label also appears earlier
            // in the sentence, its first occurrence is the one marked.
            int start2 = StringsKt.indexOf(formattedString, privacyText, 0, false);
            int end2 = privacyText.length() + start2;
            builder.addLink(new LinkAnnotation.Url(legalUrl, null, null), start2, end2);
            builder.addStyle(ComposeJvm.spanStyle(TextDecoration.Companion.getUnderline()), start2, end2);
            AnnotatedString string = builder.toAnnotatedString();
            // This closes the group opened by startReplaceGroup(-1690562826), after the text has been built.
            composer2.endReplaceGroup();
            TextStyle bodySmallColored = new TextStyleConfig(null, TextSize.tiny, TextColor.secondary).provide(composer2);
            // (dirty << 3) & 112 moves the modifier's flag bits from positions 1–2 to positions
            // 4–6, which are the slot for the second parameter. For example, dirty 4 gives 32.
            ComposeJvm.annotatedText(string, modifier, 3, bodySmallColored, composer2, (dirty << 3) & 112);
        } else {
            composer2.skipToGroupEnd();
        }
        // The restart lambda is registered only when endRestartGroup() returns non-null. It captures the
        // original changed value, not dirty.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeModifierAction(modifier, changed, 2));
        }
    }
}
