package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.google.gson.JsonElement;

import app.api.ResponseMapper;
import io.reactivex.functions.Function;

/**
 * Maps the answer of social/get to the article's votes, [Vote, LikeItVotes, HateItVotes], the same
 * way social/vote answers are read (ResponseMapper.VOTES_PARSER).
 */
public final class SocialStateMapper implements Function<JsonElement, int[]> {
    public static final SocialStateMapper INSTANCE = new SocialStateMapper();

    private SocialStateMapper() {
    }

    @Override
    public int[] apply(JsonElement json) throws Exception {
        return (int[]) ResponseMapper.VOTES_PARSER.apply(json);
    }
}
