package com.evdavio.apiclient.data.models.account.obbevik

import com.evdavio.core.api.models.StatusBaseModel

/** The server's answer to saving a stake or loss limit: the cooling-off text of the saved limit, if any. */
class StakeObbeVikSaveResponse(val result: Result? = null) : StatusBaseModel() {
    class Result(val coolOffText: String? = null)
}
