package app.di;

import com.jalrezo.masterapp.projects.recordings.RecordingsFragment;
import com.jalrezo.masterapp.recipes.RecipesFragment;
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment;

/**
 * One class implements every listed injector interface, so a single instance serves all of these
 * fragment types.
 */
public final class FragmentInjector
        implements amber.AmberInjector, azure.AzureInjector, beryl.BerylInjector, bronze.BronzeInjector,
        cobalt.CobaltInjector, copper.CopperInjector, coral.CoralInjector, crimson.CrimsonInjector,
        cyan.CyanInjector, app.ui.fragments.HiltInjector, emerald.EmeraldInjector, garnet.GarnetInjector, gold.GoldInjector,
        granite.GraniteInjector, indigo.IndigoInjector, indigo.IndigoLightInjector, indigo.IndigoDarkInjector,
        indigo.IndigoDeepInjector, ivory.IvoryInjector, ivory.IvoryLightInjector, ivory.IvoryDarkInjector,
        jade.JadeInjector, jasper.JasperInjector, khaki.KhakiInjector, lapis.LapisInjector,
        lapis.LapisLightInjector, lemon.LemonInjector, lilac.LilacInjector, magenta.MagentaInjector,
        maroon.MaroonInjector, mauve.MauveInjector, mauve.MauveLightInjector, mauve.MauveDarkInjector,
        com.jalrezo.masterapp.projects.recordings.RecordingsFragmentInjector,
        com.jalrezo.masterapp.projects.recordings.RecordingsScreenInjector, navy.NavyInjector,
        com.jalrezo.masterapp.recipes.RecipesFragmentInjector,
        com.jalrezo.masterapp.recipes.detail.RecipeDetailFragmentInjector, ochre.OchreInjector,
        olive.OliveInjector, onyx.OnyxInjector, opal.OpalInjector, orange.OrangeInjector, pearl.PearlInjector,
        pewter.PewterInjector, pine.PineInjector, plum.PlumInjector, quartz.QuartzInjector, ruby.RubyInjector,
        rust.RustInjector, saffron.SaffronInjector, saffron.SaffronLightInjector, saffron.SaffronDarkInjector,
        saffron.SaffronDeepInjector, sage.SageInjector, salmon.SalmonInjector, salmon.SalmonLightInjector,
        sand.SandInjector, sand.SandLightInjector, sand.SandDarkInjector, sapphire.SapphireInjector,
        sapphire.SapphireLightInjector, scarlet.ScarletInjector, sepia.SepiaInjector, silver.SilverInjector,
        slate.SlateInjector, steel.SteelInjector, tan.TanInjector, teal.TealInjector, topaz.TopazInjector,
        umber.UmberInjector, violet.VioletInjector, lifecycle.FragmentFactoryEntryPoint,
        generated.GeneratedComponentMarker {
    public final AppContainer appComponent;
    public final ViewModelFactoryComponent component;

    // Keeps both components. The three injection methods shown here read neither of them.
    public FragmentInjector(AppContainer appContainer, ViewModelFactoryComponent viewModelFactoryComponent) {
        this.appComponent = appContainer;
        this.component = viewModelFactoryComponent;
    }

    // These injection methods have empty bodies. Calling one leaves the fragment exactly as it
    // was.
    @Override
    public final void injectRecipeDetailFragment(RecipeDetailFragment recipeDetailFragment) {
    }

    @Override
    public final void injectRecipesFragment(RecipesFragment recipesFragment) {
    }

    @Override
    public final void injectRecordingsFragment(RecordingsFragment recordingsFragment) {
    }
}
