/*
 * Builds the quiz's fixed catalogue of bird records and draws random selections from any candidate
 * list handed back to it, plus three small platform helpers. getBirds creates the records in a
 * fixed order and numbers each one by its position. Callers pass that list, or part of it, to
 * getAnswerBirds, which shuffles a copy and keeps the first few. They also pass it to
 * getOtherBirds, which collects three wrong choices for one answer bird and widens its filter pass
 * by pass when a pool runs short. Calls share no state: every list and every Random is new, and
 * neither picking method alters the list it receives.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import app.data.Bird;
import app.data.BirdList;
import app.data.BirdSize;
import app.data.BirdSpecies;

import com.cysania.northamericanbirdidquiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The quiz's helper: the bird data, the random picks of answer birds and other birds, and small
 * helpers for numbers, links and pictures.
 */
public final class QuizUtils {

    // the pictures are placeholders until photos with their sources are added
    private static final String NO_PHOTO_SOURCE = "no photo source yet";

    /**
     * Every bird of the quiz, in a new list on each call.
     */
    public static ArrayList<Bird> getBirds() {
        // The list starts empty, and each constructor call below reads birds.size() before its add
        // runs, because Java evaluates all arguments first. So each bird's index argument equals
        // its own position: 0 for the first entry and 103 for the last of the 104. Inserting,
        // removing or reordering an entry shifts the index of every entry after it. The index and
        // the list position stay equal only while entries are appended in this single sequence.
        ArrayList<Bird> birds = new ArrayList<>();
        // Arguments run in the same order for every entry: common name, scientific name, family
        // name, the list the bird belongs to, its size class, its species group, two drawable
        // resources, a picture file name, the position index and the shared photo-source text. The
        // first block, indices 0 through 34, holds the 35 BEGINNER birds.
        birds.add(new Bird("American Robin", "Turdus migratorius", "Turdidae", BirdList.BEGINNER, BirdSize.MID_SMALL, BirdSpecies.THRUSH, R.drawable.bird_american_robin, R.drawable.bird_american_robin_2, "bird_american_robin.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Northern Cardinal", "Cardinalis cardinalis", "Cardinalidae", BirdList.BEGINNER, BirdSize.SMALL, BirdSpecies.BUNTING, R.drawable.bird_northern_cardinal, R.drawable.bird_northern_cardinal_2, "bird_northern_cardinal.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Blue Jay", "Cyanocitta cristata", "Corvidae", BirdList.BEGINNER, BirdSize.MID_SMALL, BirdSpecies.CROW, R.drawable.bird_blue_jay, R.drawable.bird_blue_jay_2, "bird_blue_jay.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("American Crow", "Corvus brachyrhynchos", "Corvidae", BirdList.BEGINNER, BirdSize.MID_LARGE, BirdSpecies.CROW, R.drawable.bird_american_crow, R.drawable.bird_american_crow_2, "bird_american_crow.png", birds.size(), NO_PHOTO_SOURCE));
        // Mourning Dove and Rock Pigeon are the only two birds with BirdSpecies.PIGEON_DOVE. At
        // getOtherBirds level 3 the species field, not the family text, decides who joins the
        // pool. So with the full list as candidates, each of these two is the other's only
        // same-species choice.
        birds.add(new Bird("Mourning Dove", "Zenaida macroura", "Columbidae", BirdList.BEGINNER, BirdSize.MID_SMALL, BirdSpecies.PIGEON_DOVE, R.drawable.bird_mourning_dove, R.drawable.bird_mourning_dove_2, "bird_mourning_dove.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Rock Pigeon", "Columba livia", "Columbidae", BirdList.BEGINNER, BirdSize.MID_SMALL, BirdSpecies.PIGEON_DOVE, R.drawable.bird_rock_pigeon, R.drawable.bird_rock_pigeon_2, "bird_rock_pigeon.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("House Sparrow", "Passer domesticus", "Passeridae", BirdList.BEGINNER, BirdSize.SMALL, BirdSpecies.SPARROW, R.drawable.bird_house_sparrow, R.drawable.bird_house_sparrow_2, "bird_house_sparrow.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Song Sparrow", "Melospiza melodia", "Passerellidae", BirdList.BEGINNER, BirdSize.SMALL, BirdSpecies.SPARROW, R.drawable.bird_song_sparrow, R.drawable.bird_song_sparrow_2, "bird_song_sparrow.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("American Goldfinch", "Spinus tristis", "Fringillidae", BirdList.BEGINNER, BirdSize.TINY, BirdSpecies.FINCH, R.drawable.bird_american_goldfinch, R.drawable.bird_american_goldfinch_2, "bird_american_goldfinch.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("House Finch", "Haemorhous mexicanus", "Fringillidae", BirdList.BEGINNER, BirdSize.SMALL, BirdSpecies.FINCH, R.drawable.bird_house_finch, R.drawable.bird_house_finch_2, "bird_house_finch.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Black-capped Chickadee", "Poecile atricapillus", "Paridae", BirdList.BEGINNER, BirdSize.TINY, BirdSpecies.TIT, R.drawable.bird_black_capped_chickadee, R.drawable.bird_black_capped_chickadee_2, "bird_black_capped_chickadee.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Mallard", "Anas platyrhynchos", "Anatidae", BirdList.BEGINNER, BirdSize.LARGE, BirdSpecies.DUCK, R.drawable.bird_mallard, R.drawable.bird_mallard_2, "bird_mallard.png", birds.size(), NO_PHOTO_SOURCE));
        // Canada Goose shares family Anatidae with Mallard but takes WATERFOWL rather than DUCK.
        // With the full list as candidates, its species pool holds only Tundra Swan. A level 3
        // draw for this answer therefore gets one bird there and takes the other two from the next
        // wider pool.
        birds.add(new Bird("Canada Goose", "Branta canadensis", "Anatidae", BirdList.BEGINNER, BirdSize.HUGE, BirdSpecies.WATERFOWL, R.drawable.bird_canada_goose, R.drawable.bird_canada_goose_2, "bird_canada_goose.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Bald Eagle", "Haliaeetus leucocephalus", "Accipitridae", BirdList.BEGINNER, BirdSize.HUGE, BirdSpecies.BIRD_OF_PREY, R.drawable.bird_bald_eagle, R.drawable.bird_bald_eagle_2, "bird_bald_eagle.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Red-tailed Hawk", "Buteo jamaicensis", "Accipitridae", BirdList.BEGINNER, BirdSize.LARGE, BirdSpecies.BIRD_OF_PREY, R.drawable.bird_red_tailed_hawk, R.drawable.bird_red_tailed_hawk_2, "bird_red_tailed_hawk.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Great Horned Owl", "Bubo virginianus", "Strigidae", BirdList.BEGINNER, BirdSize.LARGE, BirdSpecies.OWL, R.drawable.bird_great_horned_owl, R.drawable.bird_great_horned_owl_2, "bird_great_horned_owl.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Great Blue Heron", "Ardea herodias", "Ardeidae", BirdList.BEGINNER, BirdSize.HUGE, BirdSpecies.HERON, R.drawable.bird_great_blue_heron, R.drawable.bird_great_blue_heron_2, "bird_great_blue_heron.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Ring-billed Gull", "Larus delawarensis", "Laridae", BirdList.BEGINNER, BirdSize.MID_LARGE, BirdSpecies.GULL, R.drawable.bird_ring_billed_gull, R.drawable.bird_ring_billed_gull_2, "bird_ring_billed_gull.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Downy Woodpecker", "Dryobates pubescens", "Picidae", BirdList.BEGINNER, BirdSize.SMALL, BirdSpecies.WOODPECKER, R.drawable.bird_downy_woodpecker, R.drawable.bird_downy_woodpecker_2, "bird_downy_woodpecker.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Northern Flicker", "Colaptes auratus", "Picidae", BirdList.BEGINNER, BirdSize.MID_SMALL, BirdSpecies.WOODPECKER, R.drawable.bird_northern_flicker, R.drawable.bird_northern_flicker_2, "bird_northern_flicker.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("White-breasted Nuthatch", "Sitta carolinensis", "Sittidae", BirdList.BEGINNER, BirdSize.SMALL, BirdSpecies.NUTHATCH, R.drawable.bird_white_breasted_nuthatch, R.drawable.bird_white_breasted_nuthatch_2, "bird_white_breasted_nuthatch.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Ruby-throated Hummingbird", "Archilochus colubris", "Trochilidae", BirdList.BEGINNER, BirdSize.TINY, BirdSpecies.HUMMINGBIRD, R.drawable.bird_ruby_throated_hummingbird, R.drawable.bird_ruby_throated_hummingbird_2, "bird_ruby_throated_hummingbird.png", birds.size(), NO_PHOTO_SOURCE));
        // Belted Kingfisher is the only KINGFISHER. Once the answer bird itself is excluded, its
        // level 3 pool is empty, so all three other birds come from the category pool or, failing
        // that, from any bird.
        birds.add(new Bird("Belted Kingfisher", "Megaceryle alcyon", "Alcedinidae", BirdList.BEGINNER, BirdSize.MID_SMALL, BirdSpecies.KINGFISHER, R.drawable.bird_belted_kingfisher, R.drawable.bird_belted_kingfisher_2, "bird_belted_kingfisher.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Red-winged Blackbird", "Agelaius phoeniceus", "Icteridae", BirdList.BEGINNER, BirdSize.SMALL, BirdSpecies.BLACKBIRD, R.drawable.bird_red_winged_blackbird, R.drawable.bird_red_winged_blackbird_2, "bird_red_winged_blackbird.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Common Grackle", "Quiscalus quiscula", "Icteridae", BirdList.BEGINNER, BirdSize.MID_SMALL, BirdSpecies.BLACKBIRD, R.drawable.bird_common_grackle, R.drawable.bird_common_grackle_2, "bird_common_grackle.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Baltimore Oriole", "Icterus galbula", "Icteridae", BirdList.BEGINNER, BirdSize.SMALL, BirdSpecies.ORIOLE, R.drawable.bird_baltimore_oriole, R.drawable.bird_baltimore_oriole_2, "bird_baltimore_oriole.png", birds.size(), NO_PHOTO_SOURCE));
        // SWALLOW_MARTIN_SWIFT groups four birds across two families: Barn Swallow, Tree Swallow
        // and Purple Martin in Hirundinidae, and Chimney Swift in Apodidae. With all 104 as
        // candidates, a level 3 draw for any of them finds exactly three others and needs no wider
        // pass.
        birds.add(new Bird("Barn Swallow", "Hirundo rustica", "Hirundinidae", BirdList.BEGINNER, BirdSize.SMALL, BirdSpecies.SWALLOW_MARTIN_SWIFT, R.drawable.bird_barn_swallow, R.drawable.bird_barn_swallow_2, "bird_barn_swallow.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Northern Mockingbird", "Mimus polyglottos", "Mimidae", BirdList.BEGINNER, BirdSize.MID_SMALL, BirdSpecies.MOCKINGBIRD, R.drawable.bird_northern_mockingbird, R.drawable.bird_northern_mockingbird_2, "bird_northern_mockingbird.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Eastern Bluebird", "Sialia sialis", "Turdidae", BirdList.BEGINNER, BirdSize.SMALL, BirdSpecies.THRUSH, R.drawable.bird_eastern_bluebird, R.drawable.bird_eastern_bluebird_2, "bird_eastern_bluebird.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Cedar Waxwing", "Bombycilla cedrorum", "Bombycillidae", BirdList.BEGINNER, BirdSize.SMALL, BirdSpecies.WAXWING, R.drawable.bird_cedar_waxwing, R.drawable.bird_cedar_waxwing_2, "bird_cedar_waxwing.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("House Wren", "Troglodytes aedon", "Troglodytidae", BirdList.BEGINNER, BirdSize.TINY, BirdSpecies.WREN, R.drawable.bird_house_wren, R.drawable.bird_house_wren_2, "bird_house_wren.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Yellow Warbler", "Setophaga petechia", "Parulidae", BirdList.BEGINNER, BirdSize.TINY, BirdSpecies.WARBLER, R.drawable.bird_yellow_warbler, R.drawable.bird_yellow_warbler_2, "bird_yellow_warbler.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Killdeer", "Charadrius vociferus", "Charadriidae", BirdList.BEGINNER, BirdSize.MID_SMALL, BirdSpecies.WADER, R.drawable.bird_killdeer, R.drawable.bird_killdeer_2, "bird_killdeer.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Wild Turkey", "Meleagris gallopavo", "Phasianidae", BirdList.BEGINNER, BirdSize.HUGE, BirdSpecies.GAMEBIRD_ROADRUNNER, R.drawable.bird_wild_turkey, R.drawable.bird_wild_turkey_2, "bird_wild_turkey.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Brown-headed Cowbird", "Molothrus ater", "Icteridae", BirdList.BEGINNER, BirdSize.SMALL, BirdSpecies.COWBIRD, R.drawable.bird_brown_headed_cowbird, R.drawable.bird_brown_headed_cowbird_2, "bird_brown_headed_cowbird.png", birds.size(), NO_PHOTO_SOURCE));
        // Entries from here through index 70 are the 36 BIRD_LIST_1 birds, starting at index 35.
        // Several reuse species values from the first block, such as BIRD_OF_PREY and OWL. A level
        // 3 pool can therefore mix birds from different lists when the caller passes those lists
        // together as candidates.
        birds.add(new Bird("Cooper's Hawk", "Accipiter cooperii", "Accipitridae", BirdList.BIRD_LIST_1, BirdSize.MID_LARGE, BirdSpecies.BIRD_OF_PREY, R.drawable.bird_coopers_hawk, R.drawable.bird_coopers_hawk_2, "bird_coopers_hawk.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("American Kestrel", "Falco sparverius", "Falconidae", BirdList.BIRD_LIST_1, BirdSize.MID_SMALL, BirdSpecies.BIRD_OF_PREY, R.drawable.bird_american_kestrel, R.drawable.bird_american_kestrel_2, "bird_american_kestrel.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Barred Owl", "Strix varia", "Strigidae", BirdList.BIRD_LIST_1, BirdSize.LARGE, BirdSpecies.OWL, R.drawable.bird_barred_owl, R.drawable.bird_barred_owl_2, "bird_barred_owl.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Eastern Screech-Owl", "Megascops asio", "Strigidae", BirdList.BIRD_LIST_1, BirdSize.MID_SMALL, BirdSpecies.OWL, R.drawable.bird_eastern_screech_owl, R.drawable.bird_eastern_screech_owl_2, "bird_eastern_screech_owl.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Eastern Phoebe", "Sayornis phoebe", "Tyrannidae", BirdList.BIRD_LIST_1, BirdSize.SMALL, BirdSpecies.FLYCATCHER, R.drawable.bird_eastern_phoebe, R.drawable.bird_eastern_phoebe_2, "bird_eastern_phoebe.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Eastern Kingbird", "Tyrannus tyrannus", "Tyrannidae", BirdList.BIRD_LIST_1, BirdSize.SMALL, BirdSpecies.FLYCATCHER, R.drawable.bird_eastern_kingbird, R.drawable.bird_eastern_kingbird_2, "bird_eastern_kingbird.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Loggerhead Shrike", "Lanius ludovicianus", "Laniidae", BirdList.BIRD_LIST_1, BirdSize.SMALL, BirdSpecies.SHRIKE, R.drawable.bird_loggerhead_shrike, R.drawable.bird_loggerhead_shrike_2, "bird_loggerhead_shrike.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Gray Catbird", "Dumetella carolinensis", "Mimidae", BirdList.BIRD_LIST_1, BirdSize.SMALL, BirdSpecies.MOCKINGBIRD, R.drawable.bird_gray_catbird, R.drawable.bird_gray_catbird_2, "bird_gray_catbird.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Blue-gray Gnatcatcher", "Polioptila caerulea", "Polioptilidae", BirdList.BIRD_LIST_1, BirdSize.TINY, BirdSpecies.GNATCATCHER, R.drawable.bird_blue_gray_gnatcatcher, R.drawable.bird_blue_gray_gnatcatcher_2, "bird_blue_gray_gnatcatcher.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Common Yellowthroat", "Geothlypis trichas", "Parulidae", BirdList.BIRD_LIST_1, BirdSize.TINY, BirdSpecies.WARBLER, R.drawable.bird_common_yellowthroat, R.drawable.bird_common_yellowthroat_2, "bird_common_yellowthroat.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Yellow-rumped Warbler", "Setophaga coronata", "Parulidae", BirdList.BIRD_LIST_1, BirdSize.TINY, BirdSpecies.WARBLER, R.drawable.bird_yellow_rumped_warbler, R.drawable.bird_yellow_rumped_warbler_2, "bird_yellow_rumped_warbler.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Carolina Wren", "Thryothorus ludovicianus", "Troglodytidae", BirdList.BIRD_LIST_1, BirdSize.TINY, BirdSpecies.WREN, R.drawable.bird_carolina_wren, R.drawable.bird_carolina_wren_2, "bird_carolina_wren.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Herring Gull", "Larus argentatus", "Laridae", BirdList.BIRD_LIST_1, BirdSize.LARGE, BirdSpecies.GULL, R.drawable.bird_herring_gull, R.drawable.bird_herring_gull_2, "bird_herring_gull.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Common Tern", "Sterna hirundo", "Laridae", BirdList.BIRD_LIST_1, BirdSize.MID_SMALL, BirdSpecies.TERN, R.drawable.bird_common_tern, R.drawable.bird_common_tern_2, "bird_common_tern.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Double-crested Cormorant", "Nannopterum auritum", "Phalacrocoracidae", BirdList.BIRD_LIST_1, BirdSize.LARGE, BirdSpecies.CORMORANT, R.drawable.bird_double_crested_cormorant, R.drawable.bird_double_crested_cormorant_2, "bird_double_crested_cormorant.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Great Egret", "Ardea alba", "Ardeidae", BirdList.BIRD_LIST_1, BirdSize.HUGE, BirdSpecies.HERON, R.drawable.bird_great_egret, R.drawable.bird_great_egret_2, "bird_great_egret.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Brown Pelican", "Pelecanus occidentalis", "Pelecanidae", BirdList.BIRD_LIST_1, BirdSize.HUGE, BirdSpecies.PELICAN, R.drawable.bird_brown_pelican, R.drawable.bird_brown_pelican_2, "bird_brown_pelican.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Anna's Hummingbird", "Calypte anna", "Trochilidae", BirdList.BIRD_LIST_1, BirdSize.TINY, BirdSpecies.HUMMINGBIRD, R.drawable.bird_annas_hummingbird, R.drawable.bird_annas_hummingbird_2, "bird_annas_hummingbird.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Eastern Meadowlark", "Sturnella magna", "Icteridae", BirdList.BIRD_LIST_1, BirdSize.SMALL, BirdSpecies.MEADOWLARK, R.drawable.bird_eastern_meadowlark, R.drawable.bird_eastern_meadowlark_2, "bird_eastern_meadowlark.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Scarlet Tanager", "Piranga olivacea", "Cardinalidae", BirdList.BIRD_LIST_1, BirdSize.SMALL, BirdSpecies.TANAGER, R.drawable.bird_scarlet_tanager, R.drawable.bird_scarlet_tanager_2, "bird_scarlet_tanager.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Chimney Swift", "Chaetura pelagica", "Apodidae", BirdList.BIRD_LIST_1, BirdSize.TINY, BirdSpecies.SWALLOW_MARTIN_SWIFT, R.drawable.bird_chimney_swift, R.drawable.bird_chimney_swift_2, "bird_chimney_swift.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Tree Swallow", "Tachycineta bicolor", "Hirundinidae", BirdList.BIRD_LIST_1, BirdSize.SMALL, BirdSpecies.SWALLOW_MARTIN_SWIFT, R.drawable.bird_tree_swallow, R.drawable.bird_tree_swallow_2, "bird_tree_swallow.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Common Nighthawk", "Chordeiles minor", "Caprimulgidae", BirdList.BIRD_LIST_1, BirdSize.MID_SMALL, BirdSpecies.NIGHTHAWK, R.drawable.bird_common_nighthawk, R.drawable.bird_common_nighthawk_2, "bird_common_nighthawk.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Yellow-billed Cuckoo", "Coccyzus americanus", "Cuculidae", BirdList.BIRD_LIST_1, BirdSize.MID_SMALL, BirdSpecies.CUCKOO, R.drawable.bird_yellow_billed_cuckoo, R.drawable.bird_yellow_billed_cuckoo_2, "bird_yellow_billed_cuckoo.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Greater Roadrunner", "Geococcyx californianus", "Cuculidae", BirdList.BIRD_LIST_1, BirdSize.MID_LARGE, BirdSpecies.ROADRUNNER, R.drawable.bird_greater_roadrunner, R.drawable.bird_greater_roadrunner_2, "bird_greater_roadrunner.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Hermit Thrush", "Catharus guttatus", "Turdidae", BirdList.BIRD_LIST_1, BirdSize.SMALL, BirdSpecies.THRUSH, R.drawable.bird_hermit_thrush, R.drawable.bird_hermit_thrush_2, "bird_hermit_thrush.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Brown Thrasher", "Toxostoma rufum", "Mimidae", BirdList.BIRD_LIST_1, BirdSize.MID_SMALL, BirdSpecies.THRASHER, R.drawable.bird_brown_thrasher, R.drawable.bird_brown_thrasher_2, "bird_brown_thrasher.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Horned Lark", "Eremophila alpestris", "Alaudidae", BirdList.BIRD_LIST_1, BirdSize.SMALL, BirdSpecies.LARK, R.drawable.bird_horned_lark, R.drawable.bird_horned_lark_2, "bird_horned_lark.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("American Pipit", "Anthus rubescens", "Motacillidae", BirdList.BIRD_LIST_1, BirdSize.SMALL, BirdSpecies.PIPIT, R.drawable.bird_american_pipit, R.drawable.bird_american_pipit_2, "bird_american_pipit.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Indigo Bunting", "Passerina cyanea", "Cardinalidae", BirdList.BIRD_LIST_1, BirdSize.TINY, BirdSpecies.BUNTING, R.drawable.bird_indigo_bunting, R.drawable.bird_indigo_bunting_2, "bird_indigo_bunting.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Red-eyed Vireo", "Vireo olivaceus", "Vireonidae", BirdList.BIRD_LIST_1, BirdSize.SMALL, BirdSpecies.VIREO, R.drawable.bird_red_eyed_vireo, R.drawable.bird_red_eyed_vireo_2, "bird_red_eyed_vireo.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Golden-crowned Kinglet", "Regulus satrapa", "Regulidae", BirdList.BIRD_LIST_1, BirdSize.TINY, BirdSpecies.KINGLET, R.drawable.bird_golden_crowned_kinglet, R.drawable.bird_golden_crowned_kinglet_2, "bird_golden_crowned_kinglet.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Tufted Titmouse", "Baeolophus bicolor", "Paridae", BirdList.BIRD_LIST_1, BirdSize.TINY, BirdSpecies.TIT, R.drawable.bird_tufted_titmouse, R.drawable.bird_tufted_titmouse_2, "bird_tufted_titmouse.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Wood Duck", "Aix sponsa", "Anatidae", BirdList.BIRD_LIST_1, BirdSize.MID_LARGE, BirdSpecies.DUCK, R.drawable.bird_wood_duck, R.drawable.bird_wood_duck_2, "bird_wood_duck.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Red-bellied Woodpecker", "Melanerpes carolinus", "Picidae", BirdList.BIRD_LIST_1, BirdSize.MID_SMALL, BirdSpecies.WOODPECKER, R.drawable.bird_red_bellied_woodpecker, R.drawable.bird_red_bellied_woodpecker_2, "bird_red_bellied_woodpecker.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Brown Creeper", "Certhia americana", "Certhiidae", BirdList.BIRD_LIST_1, BirdSize.TINY, BirdSpecies.CREEPER, R.drawable.bird_brown_creeper, R.drawable.bird_brown_creeper_2, "bird_brown_creeper.png", birds.size(), NO_PHOTO_SOURCE));
        // The last block, indices 71 through 103, holds the 33 BIRD_LIST_2 birds. Osprey brings
        // BIRD_OF_PREY to six members across the three blocks: Bald Eagle, Red-tailed Hawk,
        // Cooper's Hawk, American Kestrel, Osprey and Peregrine Falcon.
        birds.add(new Bird("Osprey", "Pandion haliaetus", "Pandionidae", BirdList.BIRD_LIST_2, BirdSize.LARGE, BirdSpecies.BIRD_OF_PREY, R.drawable.bird_osprey, R.drawable.bird_osprey_2, "bird_osprey.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Peregrine Falcon", "Falco peregrinus", "Falconidae", BirdList.BIRD_LIST_2, BirdSize.MID_LARGE, BirdSpecies.BIRD_OF_PREY, R.drawable.bird_peregrine_falcon, R.drawable.bird_peregrine_falcon_2, "bird_peregrine_falcon.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Snowy Owl", "Bubo scandiacus", "Strigidae", BirdList.BIRD_LIST_2, BirdSize.LARGE, BirdSpecies.OWL, R.drawable.bird_snowy_owl, R.drawable.bird_snowy_owl_2, "bird_snowy_owl.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Burrowing Owl", "Athene cunicularia", "Strigidae", BirdList.BIRD_LIST_2, BirdSize.MID_SMALL, BirdSpecies.OWL, R.drawable.bird_burrowing_owl, R.drawable.bird_burrowing_owl_2, "bird_burrowing_owl.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Great Crested Flycatcher", "Myiarchus crinitus", "Tyrannidae", BirdList.BIRD_LIST_2, BirdSize.SMALL, BirdSpecies.FLYCATCHER, R.drawable.bird_great_crested_flycatcher, R.drawable.bird_great_crested_flycatcher_2, "bird_great_crested_flycatcher.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Northern Shrike", "Lanius borealis", "Laniidae", BirdList.BIRD_LIST_2, BirdSize.SMALL, BirdSpecies.SHRIKE, R.drawable.bird_northern_shrike, R.drawable.bird_northern_shrike_2, "bird_northern_shrike.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("American Dipper", "Cinclus mexicanus", "Cinclidae", BirdList.BIRD_LIST_2, BirdSize.SMALL, BirdSpecies.DIPPER, R.drawable.bird_american_dipper, R.drawable.bird_american_dipper_2, "bird_american_dipper.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Black-and-white Warbler", "Mniotilta varia", "Parulidae", BirdList.BIRD_LIST_2, BirdSize.TINY, BirdSpecies.WARBLER, R.drawable.bird_black_and_white_warbler, R.drawable.bird_black_and_white_warbler_2, "bird_black_and_white_warbler.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Marsh Wren", "Cistothorus palustris", "Troglodytidae", BirdList.BIRD_LIST_2, BirdSize.TINY, BirdSpecies.WREN, R.drawable.bird_marsh_wren, R.drawable.bird_marsh_wren_2, "bird_marsh_wren.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Laughing Gull", "Leucophaeus atricilla", "Laridae", BirdList.BIRD_LIST_2, BirdSize.MID_LARGE, BirdSpecies.GULL, R.drawable.bird_laughing_gull, R.drawable.bird_laughing_gull_2, "bird_laughing_gull.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Caspian Tern", "Hydroprogne caspia", "Laridae", BirdList.BIRD_LIST_2, BirdSize.MID_LARGE, BirdSpecies.TERN, R.drawable.bird_caspian_tern, R.drawable.bird_caspian_tern_2, "bird_caspian_tern.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Black-crowned Night-Heron", "Nycticorax nycticorax", "Ardeidae", BirdList.BIRD_LIST_2, BirdSize.LARGE, BirdSpecies.HERON, R.drawable.bird_black_crowned_night_heron, R.drawable.bird_black_crowned_night_heron_2, "bird_black_crowned_night_heron.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("American White Pelican", "Pelecanus erythrorhynchos", "Pelecanidae", BirdList.BIRD_LIST_2, BirdSize.HUGE, BirdSpecies.PELICAN, R.drawable.bird_american_white_pelican, R.drawable.bird_american_white_pelican_2, "bird_american_white_pelican.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Rufous Hummingbird", "Selasphorus rufus", "Trochilidae", BirdList.BIRD_LIST_2, BirdSize.TINY, BirdSpecies.HUMMINGBIRD, R.drawable.bird_rufous_hummingbird, R.drawable.bird_rufous_hummingbird_2, "bird_rufous_hummingbird.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Bullock's Oriole", "Icterus bullockii", "Icteridae", BirdList.BIRD_LIST_2, BirdSize.SMALL, BirdSpecies.ORIOLE, R.drawable.bird_bullocks_oriole, R.drawable.bird_bullocks_oriole_2, "bird_bullocks_oriole.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Western Tanager", "Piranga ludoviciana", "Cardinalidae", BirdList.BIRD_LIST_2, BirdSize.SMALL, BirdSpecies.TANAGER, R.drawable.bird_western_tanager, R.drawable.bird_western_tanager_2, "bird_western_tanager.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Purple Martin", "Progne subis", "Hirundinidae", BirdList.BIRD_LIST_2, BirdSize.SMALL, BirdSpecies.SWALLOW_MARTIN_SWIFT, R.drawable.bird_purple_martin, R.drawable.bird_purple_martin_2, "bird_purple_martin.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Eastern Whip-poor-will", "Antrostomus vociferus", "Caprimulgidae", BirdList.BIRD_LIST_2, BirdSize.MID_SMALL, BirdSpecies.NIGHTHAWK, R.drawable.bird_eastern_whip_poor_will, R.drawable.bird_eastern_whip_poor_will_2, "bird_eastern_whip_poor_will.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Wood Thrush", "Hylocichla mustelina", "Turdidae", BirdList.BIRD_LIST_2, BirdSize.SMALL, BirdSpecies.THRUSH, R.drawable.bird_wood_thrush, R.drawable.bird_wood_thrush_2, "bird_wood_thrush.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Sage Thrasher", "Oreoscoptes montanus", "Mimidae", BirdList.BIRD_LIST_2, BirdSize.SMALL, BirdSpecies.THRASHER, R.drawable.bird_sage_thrasher, R.drawable.bird_sage_thrasher_2, "bird_sage_thrasher.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Painted Bunting", "Passerina ciris", "Cardinalidae", BirdList.BIRD_LIST_2, BirdSize.TINY, BirdSpecies.BUNTING, R.drawable.bird_painted_bunting, R.drawable.bird_painted_bunting_2, "bird_painted_bunting.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Dark-eyed Junco", "Junco hyemalis", "Passerellidae", BirdList.BIRD_LIST_2, BirdSize.SMALL, BirdSpecies.SPARROW, R.drawable.bird_dark_eyed_junco, R.drawable.bird_dark_eyed_junco_2, "bird_dark_eyed_junco.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Pine Siskin", "Spinus pinus", "Fringillidae", BirdList.BIRD_LIST_2, BirdSize.TINY, BirdSpecies.FINCH, R.drawable.bird_pine_siskin, R.drawable.bird_pine_siskin_2, "bird_pine_siskin.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Ruby-crowned Kinglet", "Corthylio calendula", "Regulidae", BirdList.BIRD_LIST_2, BirdSize.TINY, BirdSpecies.KINGLET, R.drawable.bird_ruby_crowned_kinglet, R.drawable.bird_ruby_crowned_kinglet_2, "bird_ruby_crowned_kinglet.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Bufflehead", "Bucephala albeola", "Anatidae", BirdList.BIRD_LIST_2, BirdSize.MID_SMALL, BirdSpecies.DUCK, R.drawable.bird_bufflehead, R.drawable.bird_bufflehead_2, "bird_bufflehead.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Tundra Swan", "Cygnus columbianus", "Anatidae", BirdList.BIRD_LIST_2, BirdSize.HUGE, BirdSpecies.WATERFOWL, R.drawable.bird_tundra_swan, R.drawable.bird_tundra_swan_2, "bird_tundra_swan.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Greater Yellowlegs", "Tringa melanoleuca", "Scolopacidae", BirdList.BIRD_LIST_2, BirdSize.MID_SMALL, BirdSpecies.WADER, R.drawable.bird_greater_yellowlegs, R.drawable.bird_greater_yellowlegs_2, "bird_greater_yellowlegs.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Ruffed Grouse", "Bonasa umbellus", "Phasianidae", BirdList.BIRD_LIST_2, BirdSize.MID_LARGE, BirdSpecies.GAMEBIRD_ROADRUNNER, R.drawable.bird_ruffed_grouse, R.drawable.bird_ruffed_grouse_2, "bird_ruffed_grouse.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Pileated Woodpecker", "Dryocopus pileatus", "Picidae", BirdList.BIRD_LIST_2, BirdSize.LARGE, BirdSpecies.WOODPECKER, R.drawable.bird_pileated_woodpecker, R.drawable.bird_pileated_woodpecker_2, "bird_pileated_woodpecker.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Red-breasted Nuthatch", "Sitta canadensis", "Sittidae", BirdList.BIRD_LIST_2, BirdSize.TINY, BirdSpecies.NUTHATCH, R.drawable.bird_red_breasted_nuthatch, R.drawable.bird_red_breasted_nuthatch_2, "bird_red_breasted_nuthatch.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Bohemian Waxwing", "Bombycilla garrulus", "Bombycillidae", BirdList.BIRD_LIST_2, BirdSize.SMALL, BirdSpecies.WAXWING, R.drawable.bird_bohemian_waxwing, R.drawable.bird_bohemian_waxwing_2, "bird_bohemian_waxwing.png", birds.size(), NO_PHOTO_SOURCE));
        birds.add(new Bird("Western Meadowlark", "Sturnella neglecta", "Icteridae", BirdList.BIRD_LIST_2, BirdSize.SMALL, BirdSpecies.MEADOWLARK, R.drawable.bird_western_meadowlark, R.drawable.bird_western_meadowlark_2, "bird_western_meadowlark.png", birds.size(), NO_PHOTO_SOURCE));
        // Last entry, index 103. An entry appended after it gets index 104 from the same
        // birds.size() call with no other change.
        birds.add(new Bird("Yellow-headed Blackbird", "Xanthocephalus xanthocephalus", "Icteridae", BirdList.BIRD_LIST_2, BirdSize.SMALL, BirdSpecies.BLACKBIRD, R.drawable.bird_yellow_headed_blackbird, R.drawable.bird_yellow_headed_blackbird_2, "bird_yellow_headed_blackbird.png", birds.size(), NO_PHOTO_SOURCE));
        // Each call returns a new list holding new Bird objects, so a Bird from one call is never
        // the same object as one from another. This matters because getOtherBirds excludes the
        // answer bird by object identity. The answer bird passed there has to come from the same
        // list that is passed as its candidates.
        return birds;
    }

    /**
     * count distinct birds drawn at random from the candidates.
     */
    public static ArrayList<Bird> getAnswerBirds(ArrayList<Bird> candidates, int count) {
        // Shuffling a copy leaves the caller's list in its original order; the copy holds the same
        // Bird objects, not new ones.
        ArrayList<Bird> shuffled = new ArrayList<>(candidates);
        // Collections.shuffle here uses its own default source of randomness, so the order differs
        // between calls and cannot be seeded from this method.
        Collections.shuffle(shuffled);
        // Math.min caps the count at the list size: asking for 10 of 104 gives 10 birds, 200 gives
        // all 104 in shuffled order, and 0 gives an empty list, while a negative count makes
        // subList throw. The result is copied out of subList because that view is backed by the
        // shuffled list; a separate ArrayList lets the caller change it freely. Birds are distinct
        // only by position, so a candidate list that holds one bird twice can yield it twice.
        return new ArrayList<>(shuffled.subList(0, Math.min(count, shuffled.size())));
    }

    /**
     * Three distinct birds from the candidates, never the answer bird, drawn at random. Level 0
     * takes birds of other categories than the answer bird's, 1 any birds, 2 birds of its category
     * and 3 birds of its species; when a level's pool has fewer than three, the rest come from the
     * next wider pool (3, then 2, then 1; 0, then 1).
     */
    public static ArrayList<Bird> getOtherBirds(Bird answerBird, int level, ArrayList<Bird> candidates) {
        // The result grows across passes, and birds chosen in an earlier, narrower pass stay at
        // the front. For level 3, the same-species birds come first and the wider fill-ins after
        // them.
        ArrayList<Bird> otherBirds = new ArrayList<>();
        // poolLevel starts at the requested level and drops after each pass that leaves fewer than
        // three birds: 3 to 2 to 1, or 0 straight to 1.
        int poolLevel = level;
        // The loop stops when three birds are chosen or after a pass at poolLevel 1, whichever
        // comes first. Levels 0 to 3 all reach 1 within at most three passes. With too few
        // candidates the result holds fewer than three birds instead of the loop running on.
        while (otherBirds.size() < 3) {
            // The pool is rebuilt from all candidates on every pass, so a wider pass sees every
            // bird that matches its own filter, minus those already taken.
            ArrayList<Bird> pool = new ArrayList<>();
            for (Bird bird : candidates) {
                // Level 0 keeps birds whose category differs from the answer's, 2 keeps the same
                // category and 3 the same species. Level 1, and any other value, falls through to
                // true and admits every bird.
                boolean inPool = poolLevel == 0 ? bird.category != answerBird.category
                        : poolLevel == 2 ? bird.category == answerBird.category
                        : poolLevel == 3 ? bird.species == answerBird.species
                        : true;
                // The answer bird is left out by object identity. The contains check, which goes
                // through Bird's equals, keeps a bird chosen in an earlier pass out of a wider
                // pool. Without it, a level 3 pick could reappear in the level 2 or level 1 pool
                // and be chosen twice.
                if (inPool && bird != answerBird && !otherBirds.contains(bird)) {
                    pool.add(bird);
                }
            }
            // Shuffling the whole pool and then taking from its front gives each eligible bird the
            // same chance. Taking the first three unshuffled would always favor birds that sit
            // early in the candidate list.
            Collections.shuffle(pool);
            // Takes from the pool until three birds are held or the pool runs dry. Example with
            // the full list: for answer Cedar Waxwing at level 3, the pool holds only Bohemian
            // Waxwing, so one bird is added and the pass ends two short.
            while (otherBirds.size() < 3 && !pool.isEmpty()) {
                otherBirds.add(pool.remove(0));
            }
            // Level 1 admits every bird, so no wider pool exists and another pass would find
            // nothing new. Breaking here also ends the loop when level 0 has already widened to 1.
            if (poolLevel == 1) {
                break;
            }
            // Level 0 moves to 1, the pool of any bird, because level 2's same-category pool holds
            // none of the other-category birds level 0 wanted. Levels 2 and 3 step down by one, so
            // 3 widens to 2 and then to 1.
            poolLevel = poolLevel == 0 ? 1 : poolLevel - 1;
        }
        // The list holds three birds unless the candidates, apart from the answer bird, hold fewer
        // than three, in which case all of them are returned. It never contains the answerBird
        // object itself.
        return otherBirds;
    }

    /**
     * A random number from min to max, both included.
     */
    public static int randomInt(int min, int max) {
        // nextInt(max - min + 1) returns 0 up to max - min, and adding min shifts that range onto
        // min through max. For min 2 and max 5, nextInt(4) gives 0 to 3 and the result is 2 to 5;
        // when min equals max, the result is always min. When max is below min, the bound is zero
        // or negative and nextInt throws IllegalArgumentException. A span wider than the int range
        // also wraps the bound to zero or below and throws. A new Random is created on every call,
        // so results cannot be reproduced by seeding.
        return new Random().nextInt(max - min + 1) + min;
    }

    /**
     * Opens the url in the app that views it.
     */
    public static void openUrl(Context context, String url) {
        // Uri.parse does not validate the text, so a malformed url still reaches startActivity. If
        // no installed app handles the view intent, startActivity throws
        // ActivityNotFoundException, which nothing here catches.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The bitmap mirrored left to right.
     */
    public static Bitmap flipBitmap(Bitmap bitmap) {
        // A new Matrix starts as the identity, so the only transform applied is the scale added
        // next.
        Matrix matrix = new Matrix();
        // preScale(-1, 1) negates x and leaves y, so a pixel at x lands at -x and the whole image
        // now lies left of the origin.
        matrix.preScale(-1, 1);
        // createBitmap maps the source rectangle through the matrix and shifts the result back to
        // start at 0, so a 100 by 50 image comes out 100 by 50, mirrored. Because the matrix is
        // not the identity, a new Bitmap is returned and the source keeps its pixels. The true
        // argument asks for filtering when pixels are sampled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
