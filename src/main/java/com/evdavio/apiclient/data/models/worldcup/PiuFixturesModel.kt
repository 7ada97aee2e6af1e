package com.evdavio.apiclient.data.models.worldcup

/** A page of the bet builder's fixtures, soonest first; nextPage is the next page's token, null on the last. */
class PiuFixturesModel(val result: Result? = null) {
    class Result(val eventList: List<FixtureModel> = emptyList(), val nextPage: String? = null)
}
