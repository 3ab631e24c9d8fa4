package app.data;

// definition of the bird species
// differs from category - each species is mapped to a category when a bird is created

public enum BirdSpecies {
    /**
     * Each constant must appear in exactly one list in the Bird constructor. A constant left out
     * would always get WOODPECKER_CREEPER_NUTHATCH as its category.
     */
    BIRD_OF_PREY,
    BLACKBIRD,
    BUNTING,
    CORMORANT,
    COWBIRD,
    CREEPER,
    CROW,
    CUCKOO,
    DIPPER,
    DUCK,
    FINCH,
    FLYCATCHER,
    GAMEBIRD_ROADRUNNER,
    GNATCATCHER,
    GULL,
    HERON,
    HUMMINGBIRD,
    KINGFISHER,
    KINGLET,
    LARK,
    MEADOWLARK,
    MOCKINGBIRD,
    NIGHTHAWK,
    NUTHATCH,
    ORIOLE,
    OWL,
    PELICAN,
    PIGEON_DOVE,
    PIPIT,
    ROADRUNNER,
    SHRIKE,
    SPARROW,
    SWALLOW_MARTIN_SWIFT,
    TANAGER,
    TERN,
    THRASHER,
    THRUSH,
    TIT,
    VIREO,
    WADER,
    WAGTAIL,
    WARBLER,
    WATERFOWL,
    WAXWING,
    WOODPECKER,
    WREN
}
