// Stand-in for FutureMC's FConfig.
package thedarkcolour.futuremc.config;
public class FConfig {
    public static final FConfig INSTANCE = new FConfig();
    private final VillageAndPillage villageAndPillage = new VillageAndPillage();
    public VillageAndPillage getVillageAndPillage() { return villageAndPillage; }
    public static class VillageAndPillage {
        public final Stonecutter stonecutter = new Stonecutter();
        /**
         * Both flags start true, and nothing here reads FutureMC's config file.
         */
        public static class Stonecutter { public boolean enabled = true, functionality = true; }
    }
}
