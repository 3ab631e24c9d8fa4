/*
 * Holds one bird's names, family, bird list, size, species and image references. The constructor
 * works out the bird's category from the species passed in by looking it up in fixed groups, so a
 * category is never supplied by the caller. Birds sort by name through compareTo and print as
 * their name, which is what the quiz log lines show when a list of birds is logged.
 */
package app.data;

import java.util.Arrays;
import java.util.List;

public class Bird implements Comparable {

    // attributes
    public String name;
    public String scientificName;
    public String family;
    /**
     * The quiz repository builds its candidate birds by comparing this field against the bird
     * lists allowed for the chosen difficulty.
     */
    public BirdList birdList;
    /**
     * Set only by the constructor, from the species argument; callers cannot choose it directly.
     */
    public BirdCategory category;
    public BirdSize size;
    public BirdSpecies species;
    public int imageResId;
    public int alternateImageResId;
    public String imageFile;
    /**
     * compareTo orders birds by name and does not read this value.
     */
    public int sortOrder;
    public String pictureUrl;

    public Bird(String name, String scientificName, String family, BirdList birdList, BirdSize size, BirdSpecies species, int imageResId, int alternateImageResId, String imageFile, int sortOrder, String pictureUrl) {
        this.name = name;
        this.scientificName = scientificName;
        this.family = family;
        this.birdList = birdList;
        this.size = size;

        // set the category
        List<BirdSpecies> birdOfPreyOwlSpecies = Arrays.asList(BirdSpecies.BIRD_OF_PREY, BirdSpecies.OWL);
        // Every BirdSpecies value appears in exactly one of these lists, so the order of the
        // checks below does not change the outcome. The lists are rebuilt on each construction.
        List<BirdSpecies> flycatcherMockingbirdSpecies = Arrays.asList(BirdSpecies.FLYCATCHER, BirdSpecies.MOCKINGBIRD, BirdSpecies.SHRIKE);
        List<BirdSpecies> gnatcatcherWarbleWrenSpecies = Arrays.asList(BirdSpecies.GNATCATCHER, BirdSpecies.WARBLER, BirdSpecies.WREN);
        List<BirdSpecies> gullTernSpecies = Arrays.asList(BirdSpecies.GULL, BirdSpecies.TERN);
        List<BirdSpecies> heronCormorantSpecies = Arrays.asList(BirdSpecies.CORMORANT, BirdSpecies.HERON, BirdSpecies.PELICAN);
        List<BirdSpecies> hummingbirdKingfisherSpecies = Arrays.asList(BirdSpecies.HUMMINGBIRD, BirdSpecies.KINGFISHER);
        List<BirdSpecies> newWorldBlackbirdSpecies = Arrays.asList(BirdSpecies.BLACKBIRD, BirdSpecies.COWBIRD, BirdSpecies.CROW, BirdSpecies.DIPPER, BirdSpecies.MEADOWLARK, BirdSpecies.ORIOLE, BirdSpecies.PIGEON_DOVE, BirdSpecies.SWALLOW_MARTIN_SWIFT, BirdSpecies.TANAGER, BirdSpecies.WAXWING);
        List<BirdSpecies> nighthawkCuckooRoadrunnerSpecies = Arrays.asList(BirdSpecies.CUCKOO, BirdSpecies.NIGHTHAWK, BirdSpecies.ROADRUNNER);
        List<BirdSpecies> pipitThrushThrasherLarkSpecies = Arrays.asList(BirdSpecies.PIPIT, BirdSpecies.THRUSH, BirdSpecies.THRASHER, BirdSpecies.LARK);
        List<BirdSpecies> sparrowFinchBuntingVireoTitKingletSpecies = Arrays.asList(BirdSpecies.BUNTING, BirdSpecies.FINCH, BirdSpecies.KINGLET, BirdSpecies.SPARROW, BirdSpecies.TIT, BirdSpecies.VIREO, BirdSpecies.WAGTAIL);
        List<BirdSpecies> waterfowlWaderDuckGamebirdSpecies = Arrays.asList(BirdSpecies.WATERFOWL, BirdSpecies.WADER, BirdSpecies.DUCK, BirdSpecies.GAMEBIRD_ROADRUNNER);
        List<BirdSpecies> woodpickerCreeperNuthatchSpecies = Arrays.asList(BirdSpecies.WOODPECKER, BirdSpecies.CREEPER, BirdSpecies.NUTHATCH);

        // The first list that contains the species decides the category; for example THRASHER
        // misses the first eight lists and matches pipitThrushThrasherLarkSpecies, giving
        // PIPIT_THRUSH_THRASHER_LARK. Because every enum value is listed, only a null species
        // reaches the final default.
        this.category = birdOfPreyOwlSpecies.contains(species) ? BirdCategory.BIRD_OF_PREY_OWL :
                flycatcherMockingbirdSpecies.contains(species) ? BirdCategory.FLYCATCHER_SHRIKE_MOCKINGBIRD :
                        gnatcatcherWarbleWrenSpecies.contains(species) ? BirdCategory.GNATCATCHER_WARBLER_WREN :
                                gullTernSpecies.contains(species) ? BirdCategory.GULL_TERN :
                                        heronCormorantSpecies.contains(species) ? BirdCategory.HERON_CORMORANT_PELICAN :
                                                hummingbirdKingfisherSpecies.contains(species) ? BirdCategory.HUMMINGBIRD_KINGFISHER :
                                                        newWorldBlackbirdSpecies.contains(species) ? BirdCategory.NEW_WORLD_BLACKBIRDS_ETC :
                                                                nighthawkCuckooRoadrunnerSpecies.contains(species) ? BirdCategory.NIGHTHAWK_CUCKOO_ROADRUNNER :
                                                                        pipitThrushThrasherLarkSpecies.contains(species) ? BirdCategory.PIPIT_THRUSH_THRASHER_LARK :
                                                                                sparrowFinchBuntingVireoTitKingletSpecies.contains(species) ? BirdCategory.SPARROW_FINCH_BUNTING_VIREO_TIT_KINGLET :
                                                                                        waterfowlWaderDuckGamebirdSpecies.contains(species) ? BirdCategory.WATERFOWL_WADER_DUCK_GAMEBIRD :
                                                                                                woodpickerCreeperNuthatchSpecies.contains(species) ? BirdCategory.WOODPECKER_CREEPER_NUTHATCH :
                                                                                                        BirdCategory.WOODPECKER_CREEPER_NUTHATCH;
        this.species = species;
        this.imageResId = imageResId;
        this.alternateImageResId = alternateImageResId;
        this.imageFile = imageFile;
        this.sortOrder = sortOrder;
        this.pictureUrl = pictureUrl;
    }

    /**
     * The raw Comparable means the argument arrives as Object and is cast, so comparing with a
     * non-Bird throws ClassCastException, and a null name throws NullPointerException.
     * String.compareTo is case-sensitive, so upper-case initials sort before lower-case ones.
     */
    @Override
    public int compareTo(Object o) {
        Bird otherBird = (Bird) o;
        return this.name.compareTo(otherBird.name);
    }

    /**
     * Returning only the name makes logged bird lists read as plain name lists.
     */
    @Override
    public String toString() {
        return name;
    }
}
