package addbatch.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import C0.ComposableLambdaFactory;

import I3.ScreenContentLambda;

import F5.ScreenSlotLambda;

import layout.PaddingHelper;

import n4.ScaffoldColors;

import r0.ScaffoldKt;

import lb.Unit;

import yb.Function2;
import yb.Supplier;

/**
 * Kind 0 lays out the recipes Scaffold with content and actions slots. Any other kind passes both
 * suppliers to A_2.d.
 */
public final class ContentLambda implements Function2 {
    public final Supplier actions;
    public final int kind;
    public final Supplier content;

    public ContentLambda(Supplier supplier, Supplier supplier2, int i) {
        this.kind = i;
        this.content = supplier;
        this.actions = supplier2;
    }

    @Override // yb.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Draws unless the low bits are 2 and x() holds. Flags 2 may skip, and flags 0
                // never do.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).x()) {
                    Supplier supplier = this.content;
                    Supplier supplier2 = this.actions;
                    // Content goes into the ScreenContentLambda slot and actions into the
                    // ScreenSlotLambda slot. The title is the shared recipesLambda.
                    ScaffoldKt.Scaffold(RecipeLambdas.recipesLambda, null, ComposableLambdaFactory.composableLambda(-1194687454, new ScreenContentLambda(supplier, 20), composer), ComposableLambdaFactory.composableLambda(1292250713, new ScreenSlotLambda(supplier2, 1), composer), 0.0f, PaddingHelper.padding(0, 0.0f, 14), ScaffoldColors.colors(composer), composer, 3462, 146);
                } else {
                    ((ComposerImpl) composer).K();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Same skip rule as kind 0: only low bits of 2 can skip.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).x()) {
                    Supplier supplier3 = this.content;
                    Supplier supplier4 = this.actions;
                    kotlin.collections.A_2.d(supplier3, supplier4, composer2, 0);
                } else {
                    ((ComposerImpl) composer2).K();
                }
                return Unit.INSTANCE;
        }
    }
}
