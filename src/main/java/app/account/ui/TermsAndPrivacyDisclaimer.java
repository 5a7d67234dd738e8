package app.account.ui;

import app.compose.ComposeModifierAction;

import androidx.compose.runtime.Y0_2;

import com.jalrezo.masterapp.R;

import app.ui2.TextStyleConfig;

import app.bytes.StringResources;

import kotlin.text.B_2;

import text.AnnotatedText;

import text.AnnotatedTextBuilder;

import text.SpanStyleSpec;

import text.TextAppearance;

import text.UrlLink;

import textformat.TextAlignment;

import textformat.TextDecorationStyle;

import material.TextComponents;

import typography.FontSize;

import app.ui2.TextColor;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import legal.LegalUrls;

public abstract class TermsAndPrivacyDisclaimer {
    /**
     * Renders one small, secondary-coloured sentence with the terms and privacy texts inserted
     * into the format string. Each inserted text gets a link and the link decoration.
     */
    public static final void termsAndPrivacyDisclaimer(final Modifier modifier, Composer composer, final int changed) {
        int dirty;
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.S(-1414238782);
        // When bits 1–2 of changed are zero, dirty gets 4 if f(modifier) returns true and 2
        // otherwise.
        if ((changed & 6) == 0) {
            dirty = (true ^ composer2.f(modifier) ? 2 : 4) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) != 2 || !composer2.x()) {
            composer2.Q(-1690562826);
            AnnotatedTextBuilder builder = new AnnotatedTextBuilder();
            String termsText = StringResources.getString(composer2, R.string.terms_and_conditions);
            String privacyText = StringResources.getString(composer2, R.string.privacy_policy);
            String formattedString = StringResources.getFormattedString(R.string.account_terms_and_privacy_format, new Object[]{termsText, privacyText}, composer2);
            builder.append(formattedString);
            // Attach a link and a decoration to each placeholder inside the formatted sentence
            int start = B_2.F(formattedString, termsText, 0, false, 6);
            // The span end is the start plus the text length. For example, a start of 7 with a
            // 5-character text gives the range 7 to 12.
            int end = termsText.length() + start;
            String legalUrl = LegalUrls.legalUrl;
            builder.addLink(new UrlLink(legalUrl, null, 6), start, end);
            builder.addStyle(new SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorationStyle.linkDecoration, null, 61439), start, end);
            int start2 = B_2.F(formattedString, privacyText, 0, false, 6);
            int end2 = privacyText.length() + start2;
            builder.addLink(new UrlLink(legalUrl, null, 6), start2, end2);
            builder.addStyle(new SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorationStyle.linkDecoration, null, 61439), start2, end2);
            AnnotatedText string = builder.build();
            // This closes the group opened by Q(-1690562826), after the text has been built.
            composer2.p(false);
            TextAppearance bodySmallColored = new TextStyleConfig(null, FontSize.tiny, TextColor.secondary, 0, null, null, 57).resolve(composer2);
            // The shift moves the modifier's bits 1–3 into bits 4–6, the slot for annotatedText's
            // second argument.
            TextComponents.annotatedText(string, modifier, 0L, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, bodySmallColored, composer2, (dirty << 3) & 112, 0, 130556);
        } else {
            composer2.K();
        }
        // The restart lambda is registered only when r() returns non-null. It captures the
        // original changed value, not dirty.
        Y0_2 endRestartGroup = composer2.r();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeModifierAction(modifier, changed, 2));
        }
    }
}
