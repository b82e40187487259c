package com.belnofen.jiuge.genre;

/** The kinds of poem the poem server writes, one a page of the poem generator. */
public enum Genre {
    /** Quatrain. */
    JUE_JU,
    /** Quatrain in a chosen mood. */
    JUE_JU_STYLE,
    /** Acrostic poem: the keyword's characters head the lines. */
    AROUSIC,
    /** Regulated verse. */
    LV_SHI,
    /** Poem collected from lines of old poems. */
    JI_JU,
    /** Ci poem to a chosen tune. */
    SONG_CI
}
