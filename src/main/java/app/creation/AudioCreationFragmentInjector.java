package app.creation;

/**
 * Entry point HiltFragmentBase casts its generated component to once AudioCreationFragment is
 * attached; the fragment takes nothing from the graph (its view model comes from the factory).
 */
public interface AudioCreationFragmentInjector {
    void inject();
}
