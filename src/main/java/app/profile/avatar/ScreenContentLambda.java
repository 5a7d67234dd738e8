/*
 * Chooses which top bar or icon composable to emit, using the index fixed at construction, and
 * passes the shared content callback into it. invoke reads p1 as the Composer and p2 as the
 * changed bits, and first tries to skip. It then does one of three things. Most cases call a
 * screen's bar function with content. The icon cases wrap content as an IconButton click handler
 * around a per-screen icon lambda. Cases 25 and 27 remember an ActionRunner built from content and
 * pass that to a toolbar. The class holds only its two final fields, and any remembered value
 * lives in the composer.
 */
package app.profile.avatar;

import app.callbacks.ActionRunner;

import account.TopBarLambdas;

import app.ble.notify.StyleScreensKt;
import app.ble.notify.StyleIconLambdas;
import app.ble.notify.StyleTopBars;
import app.ble.notify.StyleNavIconLambdas;
import app.ble.notify.StyleHeaderBars;

import app.account.ui.NavigationBarKt;

import app.account.ui.CloseButtonContents;

import addbatch.navigation.ToolbarLambdas;

import addbatch.navigation.RecipeLambdas;

import animation.AnimationIconLambdas;
import animation.AddInstrumentScreenKt;
import animation.NavRequestSnapshot;
import app.measurement.model.RefractiveIndexMeasure68;
import animation.RefractiveIndexMeasure37;

import app.style.detail.StyleComposables;

import app.style.detail.PreviewComposables;

import app.details.ui.DetailsScreens;
import app.details.ui.DetailsIconLambdas;

import contactsupport.ui.ContactSupportScreensKt;
import contactsupport.ui.ContactSupportIconLambdas;

import app.common.ui.CommonIconLambdas;

import app.formula.ui.FormulaScreensKt;
import app.formula.ui.FormulaIconLambdas;

import app.chooseproject.ChooseProjectComposables;

import app.measurement.model.AdditionalValueType2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;


import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Renders one of thirty composable bodies picked by index. All of them share the single content
 * given at construction. Every branch returns kotlin.Unit.INSTANCE, so callers get the same value whichever
 * body ran.
 */
public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value,
     * including 29, negatives and anything larger, falls into the default branch. Because the
     * field is final, one instance always renders the same body.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument to each direct bar call and to each IconButton. Cases
     * 25 and 27 instead wrap it in an ActionRunner. Only case 21 checks it for null.
     */
    public final kotlin.jvm.functions.Function0 content;

    /**
     * The callback comes first and the branch index second, while the fields are assigned in the
     * opposite order. Passing the wrong int still compiles and silently selects another screen's
     * body.
     */
    public ScreenContentLambda(kotlin.jvm.functions.Function0 supplier, int conditionK) {
        this.index = conditionK;
        this.content = supplier;
    }

    /**
     * Every branch casts p1 to Composer and p2 to Number. Any other type throws
     * ClassCastException, and a null p2 throws NullPointerException before anything is emitted.
     * Each case repeats the same skip check on the two low bits of the changed value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.Unit unit;
        switch (index) {
            case 0:
                Composer composerArg = (Composer) p1;
                int changedArg = ((Number) p2).intValue();
                // Skipping is only considered when the two low bits equal 2. For example, changed
                // 2 gives 2 & 3 = 2 and changed 6 gives 6 & 3 = 2, so both may skip. Changed 0, 1
                // or 3 gives 0, 1 or 3, so the body runs. Even with 2, the body still runs unless
                // getSkipping reports true.
                if ((changedArg & 0x3) == 2) {
                    // This cast runs only when the bits match. A Composer that is not a
                    // ComposerImpl therefore fails here with ClassCastException only on that path.
                    ComposerImpl materializable2 = (ComposerImpl) composerArg;
                    if (materializable2.getSkipping()) {
                        // skipToGroupEnd leaves the group's earlier output in place. Returning
                        // right after it stops the body below from emitting into the same group a
                        // second time.
                        materializable2.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Cases 0, 1, 3 and 10 contain this same closeIconButton call with changed 0, each
                // in its own copy, so editing one case leaves the other three unchanged.
                TopBarIconButtons.closeIconButton(content, composerArg, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 1:
                Composer composerParam = (Composer) p1;
                int changedParam = ((Number) p2).intValue();
                if ((changedParam & 0x3) == 2) {
                    ComposerImpl materializable = (ComposerImpl) composerParam;
                    if (materializable.getSkipping()) {
                        materializable.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Identical to case 0, including the skip check and the changed value of 0.
                TopBarIconButtons.closeIconButton(content, composerParam, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 2:
                Composer iconComposer = (Composer) p1;
                int iconChanged = ((Number) p2).intValue();
                if ((iconChanged & 0x3) == 2) {
                    ComposerImpl materializable3 = (ComposerImpl) iconComposer;
                    if (materializable3.getSkipping()) {
                        materializable3.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // Icon cases hand content and a per-screen lambda to the same IconButton call. Only
                // the lambda differs between them.
                final ComposableLambdaImpl closeIconLambda = TopBarLambdas.closeIconLambda;


                // The icon lambda is cast to Function2 to fit the IconButton content parameter, so
                // the object read from the static field must implement that interface or this line
                // throws ClassCastException.
                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) closeIconLambda, iconComposer, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 3:
                Composer contentComposer = (Composer) p1;
                int contentChanged = ((Number) p2).intValue();
                if ((contentChanged & 0x3) == 2) {
                    ComposerImpl materializable5 = (ComposerImpl) contentComposer;
                    if (materializable5.getSkipping()) {
                        materializable5.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Case 3 repeats the case 0 body exactly.
                TopBarIconButtons.closeIconButton(content, contentComposer, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 4:
                Composer barComposer = (Composer) p1;
                int i2 = ((Number) p2).intValue();
                if ((i2 & 0x3) == 2) {
                    ComposerImpl composer2 = (ComposerImpl) barComposer;
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Case 4 passes content straight to StyleNavigationBar with changed 0 and reads no
                // icon lambda.
                StyleScreensKt.StyleNavigationBar(content, barComposer, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 5:
                Composer composer3 = (Composer) p1;
                int i3 = ((Number) p2).intValue();
                if ((i3 & 0x3) == 2) {
                    ComposerImpl materializable7 = (ComposerImpl) composer3;
                    if (materializable7.getSkipping()) {
                        materializable7.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // The icon comes from a static field read each time this case runs. The button
                // therefore shows whatever that field holds when this composition happens.
                final ComposableLambdaImpl styleIconLambda = StyleIconLambdas.iconLambda;


                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) styleIconLambda, composer3, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 6:
                final Composer composer4 = (Composer) p1;
                int i4 = ((Number) p2).intValue();
                if ((i4 & 0x3) == 2) {
                    ComposerImpl composer5 = (ComposerImpl) composer4;
                    if (composer5.getSkipping()) {
                        composer5.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Cases 4, 6 and 8 all call into the app.ble.notify package, but each calls a
                // different function. Case 6 uses StyleTopBars.TopBar.
                StyleTopBars.TopBar(content, composer4, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 7:
                final Composer composer6 = (Composer) p1;
                int i5 = ((Number) p2).intValue();
                if ((i5 & 0x3) == 2) {
                    ComposerImpl materializable9 = (ComposerImpl) composer6;
                    if (materializable9.getSkipping()) {
                        materializable9.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // Case 7 is the icon variant for the same package, using
                // StyleNavIconLambdas.navIconLambda.
                final ComposableLambdaImpl composableLambda2 = StyleNavIconLambdas.navIconLambda;


                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) composableLambda2, composer6, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 8:
                final Composer composer7 = (Composer) p1;
                int i6 = ((Number) p2).intValue();
                if ((i6 & 0x3) == 2) {
                    ComposerImpl composer8 = (ComposerImpl) composer7;
                    if (composer8.getSkipping()) {
                        composer8.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Case 8 passes 0 as the changed argument, as every direct bar call in this class
                // does, whatever changed value this invoke itself received.
                StyleHeaderBars.HeaderBar(content, composer7, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 9:
                final Composer composer9 = (Composer) p1;
                int i7 = ((Number) p2).intValue();
                if ((i7 & 0x3) == 2) {
                    ComposerImpl materializable10 = (ComposerImpl) composer9;
                    if (materializable10.getSkipping()) {
                        materializable10.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // Case 9 reads its icon from AdditionalValueType2.iconLambda. No other case reads
                // from that class.
                final ComposableLambdaImpl valueIconLambda = AdditionalValueType2.iconLambda;


                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) valueIconLambda, composer9, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 10:
                final Composer composer10 = (Composer) p1;
                int i8 = ((Number) p2).intValue();
                if ((i8 & 0x3) == 2) {
                    ComposerImpl composer11 = (ComposerImpl) composer10;
                    if (composer11.getSkipping()) {
                        composer11.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Case 10 repeats the case 0 body exactly.
                TopBarIconButtons.closeIconButton(content, composer10, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 11:
                final Composer composer12 = (Composer) p1;
                int i9 = ((Number) p2).intValue();
                if ((i9 & 0x3) == 2) {
                    ComposerImpl materializable12 = (ComposerImpl) composer12;
                    if (materializable12.getSkipping()) {
                        materializable12.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Case 11 hands content to StyleComposables.styleDetail with changed 0.
                StyleComposables.styleDetail(content, composer12, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 12:
                final Composer composer13 = (Composer) p1;
                int i10 = ((Number) p2).intValue();
                if ((i10 & 0x3) == 2) {
                    ComposerImpl materializable13 = (ComposerImpl) composer13;
                    if (materializable13.getSkipping()) {
                        materializable13.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // Case 12 uses PreviewComposables.backIconLambda as the IconButton content.
                final ComposableLambdaImpl backIconLambda = PreviewComposables.backIconLambda;


                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) backIconLambda, composer13, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 13:
                final Composer composer14 = (Composer) p1;
                int i11 = ((Number) p2).intValue();
                if ((i11 & 0x3) == 2) {
                    ComposerImpl composer15 = (ComposerImpl) composer14;
                    if (composer15.getSkipping()) {
                        composer15.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Case 13 calls navigationBar from app.account.ui. Case 16 reads its icon lambda
                // from CloseButtonContents in that same package.
                NavigationBarKt.navigationBar(content, composer14, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 14:
                final Composer composer16 = (Composer) p1;
                int i12 = ((Number) p2).intValue();
                if ((i12 & 0x3) == 2) {
                    ComposerImpl composer17 = (ComposerImpl) composer16;
                    if (composer17.getSkipping()) {
                        composer17.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Case 14 uses the details top bar, and case 15 pairs with it through
                // DetailsIconLambdas.
                DetailsScreens.TopBar(content, composer16, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 15:
                final Composer composer18 = (Composer) p1;
                int i13 = ((Number) p2).intValue();
                if ((i13 & 0x3) == 2) {
                    ComposerImpl materializable16 = (ComposerImpl) composer18;
                    if (materializable16.getSkipping()) {
                        materializable16.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // This is the icon lambda for the details screen, read from DetailsIconLambdas.
                final ComposableLambdaImpl composableLambda3 = DetailsIconLambdas.iconLambda;

                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) composableLambda3, composer18, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 16:
                final Composer composer19 = (Composer) p1;
                int i14 = ((Number) p2).intValue();
                if ((i14 & 0x3) == 2) {
                    ComposerImpl materializable17 = (ComposerImpl) composer19;
                    if (materializable17.getSkipping()) {
                        materializable17.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // Case 16 reads closeButtonInactiveContent rather than a field named iconLambda.
                // It is still cast to Function2 and passed in the same argument position as every
                // other icon lambda.
                final ComposableLambdaImpl closeButtonLambda = CloseButtonContents.closeButtonInactiveContent;


                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) closeButtonLambda, composer19, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 17:
                final Composer composer20 = (Composer) p1;
                int i15 = ((Number) p2).intValue();
                if ((i15 & 0x3) == 2) {
                    ComposerImpl composer21 = (ComposerImpl) composer20;
                    if (composer21.getSkipping()) {
                        composer21.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Case 17 hands content to contactSupportTopBar with changed 0.
                ContactSupportScreensKt.contactSupportTopBar(content, composer20, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 18:
                final Composer composer22 = (Composer) p1;
                int i16 = ((Number) p2).intValue();
                if ((i16 & 0x3) == 2) {
                    ComposerImpl composer23 = (ComposerImpl) composer22;
                    if (composer23.getSkipping()) {
                        composer23.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // Case 18 is the contact support icon variant, reading
                // ContactSupportIconLambdas.iconLambda.
                final ComposableLambdaImpl supportIconLambda = ContactSupportIconLambdas.iconLambda;


                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) supportIconLambda, composer22, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 19:
                final Composer composer24 = (Composer) p1;
                int i17 = ((Number) p2).intValue();
                if ((i17 & 0x3) == 2) {
                    ComposerImpl materializable19 = (ComposerImpl) composer24;
                    if (materializable19.getSkipping()) {
                        materializable19.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // Case 19 reads ToolbarLambdas.closeIconLambda from the addbatch.navigation
                // package. Case 20 reads a different field from the same package.
                final ComposableLambdaImpl toolbarIconLambda = ToolbarLambdas.closeIconLambda;


                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) toolbarIconLambda, composer24, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 20:
                final Composer composer25 = (Composer) p1;
                int i18 = ((Number) p2).intValue();
                if ((i18 & 0x3) == 2) {
                    ComposerImpl materializable20 = (ComposerImpl) composer25;
                    if (materializable20.getSkipping()) {
                        materializable20.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // Unlike the other icon cases, this local is typed as the ComposableLambda
                // interface rather than ComposableLambdaImpl. The Function2 cast below still
                // decides whether the call succeeds.
                final androidx.compose.runtime.internal.ComposableLambda recipeCloseLambda = RecipeLambdas.closeLambda;


                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) recipeCloseLambda, composer25, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 21:
                final Composer composer26 = (Composer) p1;
                int i19 = ((Number) p2).intValue();
                if ((i19 & 0x3) == 2) {
                    ComposerImpl materializable21 = (ComposerImpl) composer26;
                    if (materializable21.getSkipping()) {
                        materializable21.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Only this case checks content for null. When it is null nothing is emitted, yet
                // kotlin.Unit.INSTANCE is still returned. All other cases pass content on unchecked.
                if (content != null) {
                    // The icon lambda is read only inside the null check, so a null content skips
                    // both the field read and the IconButton call.
                    final ComposableLambdaImpl commonIconLambda = CommonIconLambdas.iconLambda;

                    IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) commonIconLambda, composer26, 196608, 30);
                }


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 22:
                final Composer composer27 = (Composer) p1;
                int i20 = ((Number) p2).intValue();
                if ((i20 & 0x3) == 2) {
                    ComposerImpl composer28 = (ComposerImpl) composer27;
                    if (composer28.getSkipping()) {
                        composer28.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Case 22 passes content to FormulaScreensKt.TopBar with changed 0.
                FormulaScreensKt.TopBar(content, composer27, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 23:
                final Composer composer29 = (Composer) p1;
                int i21 = ((Number) p2).intValue();
                if ((i21 & 0x3) == 2) {
                    ComposerImpl composer30 = (ComposerImpl) composer29;
                    if (composer30.getSkipping()) {
                        composer30.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // Case 23 is the formula icon variant, reading FormulaIconLambdas.iconLambda.
                final ComposableLambdaImpl formulaIconLambda = FormulaIconLambdas.iconLambda;


                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) formulaIconLambda, composer29, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 24:
                final Composer composer31 = (Composer) p1;
                int i22 = ((Number) p2).intValue();
                if ((i22 & 0x3) == 2) {
                    ComposerImpl materializable24 = (ComposerImpl) composer31;
                    if (materializable24.getSkipping()) {
                        materializable24.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // Case 24 uses ChooseProjectComposables.closeLambda as the IconButton content.
                final ComposableLambdaImpl projectCloseLambda = ChooseProjectComposables.closeLambda;


                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) projectCloseLambda, composer31, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 25:
                final Composer composer32 = (Composer) p1;
                int i23 = ((Number) p2).intValue();
                if ((i23 & 0x3) == 2) {
                    ComposerImpl materializable25 = (ComposerImpl) composer32;
                    if (materializable25.getSkipping()) {
                        materializable25.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                // Cases 25 and 27 cast to ComposerImpl on every run, not only inside the skip
                // check, so these two cases need a ComposerImpl on every composition.
                final ComposerImpl composer33 = (ComposerImpl) composer32;
                // The replace group encloses the changed and remembered slots used below. Each of
                // the two remembering cases opens it with its own fixed key: this one here, and
                // 781252653 in case 27.
                composer33.startReplaceGroup(-1014783582);
                final kotlin.jvm.functions.Function0 content2 = content;
                // changed must be called before rememberedValue, and in the same order on every
                // composition. The composer reads its stored slots in call order, so swapping the
                // calls would compare content against the wrong stored value.
                boolean contentChanged2 = composer33.changed(content2);
                Object remembered = composer33.rememberedValue();

                // Reuse the remembered callback unless the content changed or nothing is stored yet.
                if (contentChanged2 || remembered == Composer.Companion.getEmpty()) {

                    // The 23 here, and 24 in case 27, is ActionRunner's own int argument. It has
                    // no link to this class's index field, which is 25 in this case.
                    final int index = 23;
                    remembered = new ActionRunner(content2, index);
                    // Storing the runner lets later compositions reuse it. For example, if content
                    // is the same object on the second run, changed returns false and
                    // rememberedValue is not empty, so no new ActionRunner is built.
                    composer33.updateRememberedValue(remembered);
                }

                // remembered must be a kotlin.jvm.functions.Function0 here or this cast throws. That applies both to a
                // reused object and to the runner just built.
                final kotlin.jvm.functions.Function0 callback4 = (kotlin.jvm.functions.Function0) remembered;
                // The group is closed before TopBar runs, so TopBar's own slots are recorded after
                // this replace group rather than inside it.
                composer33.endReplaceGroup();

                // TopBar receives the remembered runner, not content itself, so it gets the same
                // callback object for as long as content stays unchanged.
                AddInstrumentScreenKt.TopBar(callback4, composer33, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 26:
                final Composer composer34 = (Composer) p1;
                int i24 = ((Number) p2).intValue();
                if ((i24 & 0x3) == 2) {
                    ComposerImpl materializable26 = (ComposerImpl) composer34;
                    if (materializable26.getSkipping()) {
                        materializable26.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // Case 26 reads AnimationIconLambdas.iconLambda, from the same animation package
                // as the toolbar used in case 27.
                final ComposableLambdaImpl animationIconLambda = AnimationIconLambdas.iconLambda;


                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) animationIconLambda, composer34, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 27:
                final Composer composer35 = (Composer) p1;
                int i25 = ((Number) p2).intValue();
                if ((i25 & 0x3) == 2) {
                    ComposerImpl composer36 = (ComposerImpl) composer35;
                    if (composer36.getSkipping()) {
                        composer36.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }

                final ComposerImpl composer37 = (ComposerImpl) composer35;
                // This mirrors case 25 with key 781252653 and runner argument 24, and passes the
                // result to NavRequestSnapshot.Toolbar.
                composer37.startReplaceGroup(781252653);
                final kotlin.jvm.functions.Function0 content3 = content;
                boolean contentChanged3 = composer37.changed(content3);
                Object remembered2 = composer37.rememberedValue();

                // The rebuild condition matches case 25: either content differs from the stored
                // object, or the slot is still empty on the first composition.
                if (contentChanged3 || remembered2 == Composer.Companion.getEmpty()) {

                    final int index2 = 24;
                    remembered2 = new ActionRunner(content3, index2);
                    composer37.updateRememberedValue(remembered2);
                }

                // As in case 25, the stored object must be a Function0, whether it was reused or
                // just built.
                final kotlin.jvm.functions.Function0 callback5 = (kotlin.jvm.functions.Function0) remembered2;
                composer37.endReplaceGroup();

                // Toolbar receives the remembered runner rather than content itself.
                NavRequestSnapshot.Toolbar(callback5, composer37, 0);

                unit = kotlin.Unit.INSTANCE;
                return unit;
            case 28:
                final Composer composer38 = (Composer) p1;
                int i26 = ((Number) p2).intValue();
                if ((i26 & 0x3) == 2) {
                    ComposerImpl materializable27 = (ComposerImpl) composer38;
                    if (materializable27.getSkipping()) {
                        materializable27.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                // Case 28 reads RefractiveIndexMeasure68 from app.measurement.model, while the
                // default branch reads RefractiveIndexMeasure37 from the animation package.
                final ComposableLambdaImpl measureIconLambda = RefractiveIndexMeasure68.iconLambda;


                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) measureIconLambda, composer38, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
            // Reached by index 29 and by any other value outside 0 to 28. For example, -1 or 40
            // also draw this icon instead of failing.
            default:
                final Composer composer39 = (Composer) p1;
                int i27 = ((Number) p2).intValue();
                if ((i27 & 0x3) == 2) {
                    ComposerImpl materializable28 = (ComposerImpl) composer39;
                    if (materializable28.getSkipping()) {
                        materializable28.skipToGroupEnd();
                        unit = kotlin.Unit.INSTANCE;
                        return unit;
                    }
                }


                final ComposableLambdaImpl measureIconLambda2 = RefractiveIndexMeasure37.iconLambda;


                // The default branch uses the same IconButton call as the other icon cases, so an
                // unexpected index still emits a button with content as its click handler.
                IconButtonKt.IconButton(content, null, false, null, null, (kotlin.jvm.functions.Function2) measureIconLambda2, composer39, 196608, 30);


                unit = kotlin.Unit.INSTANCE;
                return unit;
        }
    }
}
