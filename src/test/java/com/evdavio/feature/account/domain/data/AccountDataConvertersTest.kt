/*
 * Checks three response-to-domain conversions: banking history through NavigationMapper(6), an
 * address form through PointerInputBlock(6), and email-verification Results through mapToEntity.
 * Each test builds the API model by hand and compares it with an expected domain value built field
 * by field, so the asserts rely on equality of those values.
 */
package com.evdavio.feature.account.domain.data

import accountmodel.BankingHistory
import accountmodel.BankingHistoryItem
import accountmodel.BankingHistoryStatus
import app.handlers.PointerInputBlock
import app.navigation3.NavigationMapper
import com.evdavio.apiclient.data.models.account.AddressFieldItem
import com.evdavio.apiclient.data.models.account.AddressFieldsResponse
import com.evdavio.apiclient.data.models.account.AddressFieldsResult
import com.evdavio.apiclient.data.models.account.DropdownItemModel
import com.evdavio.apiclient.data.models.account.details.EmailMessageResponseModel
import com.evdavio.apiclient.data.models.account.history.BankingHistoryDataModel
import com.evdavio.apiclient.data.models.account.history.BankingHistoryResponseModel
import com.evdavio.apiclient.data.models.account.history.BankingHistoryResult
import com.evdavio.apiclient.data.models.account.history.BankingHistoryStates
import com.evdavio.feature.account.domain.data.mapper.mapToEntity
import com.evdavio.feature.account.domain.data.models.AccountAddress
import com.evdavio.feature.auth.domain.data.models.DropdownField
import com.evdavio.feature.auth.domain.data.models.DropdownItem
import com.evdavio.feature.auth.domain.data.models.TextField
import emailverification.EmailVerificationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class AccountDataConvertersTest {

    @Test
    fun bankingHistoryStatusesMapByNameAndAMissingOneIsPending() {
        // Three rows, t0 to t2, with statuses COMPLETED, CANCELLED and null; the expected list
        // turns null into PENDING, carries transactionId and credit through, and leaves the other
        // fields null.
        val rows = listOf(BankingHistoryStates.COMPLETED, BankingHistoryStates.CANCELLED, null)
            .mapIndexed { i, status -> BankingHistoryDataModel(transactionId = "t$i", credit = 5.0, status = status) }
        val history = NavigationMapper(6)(BankingHistoryResponseModel(BankingHistoryResult(rows, 20)))

        val expected = listOf(BankingHistoryStatus.COMPLETED, BankingHistoryStatus.CANCELLED, BankingHistoryStatus.PENDING)
            .mapIndexed { i, status -> BankingHistoryItem("t$i", null, 5.0, status, null, null, null) }
        assertEquals(BankingHistory(expected, 20), history)
        // An empty response gives an empty item list and a null total, whereas the 20 above passes
        // through unchanged.
        assertEquals(BankingHistory(emptyList(), null), NavigationMapper(6)(BankingHistoryResponseModel()))
    }

    @Test
    fun anAddressFormPicksItsDropdownsValueAndKeepsTextFieldsRules() {
        val options = listOf(DropdownItemModel("1", "Dublin"), DropdownItemModel("2", "Cork"))
        // The county dropdown's value "Cork" becomes 1 in the expected DropdownField, the position
        // of the option labelled Cork, while the street field keeps mandatory true and maxLength
        // 40.
        val fields = listOf(
            AddressFieldItem(key = "county", hint = "County", value = "Cork", dropdown = options),
            AddressFieldItem(key = "street", hint = "Street", mandatory = true, maxLength = 40),
        )
        // The third argument of AddressFieldsResult is a map of texts that ends up unchanged in
        // AccountAddress.
        val address = PointerInputBlock(6)(AddressFieldsResponse(AddressFieldsResult("IE", fields, mapOf("title" to "Address"))))

        assertEquals(AccountAddress("IE", listOf(
            DropdownField("county", "County", 1, listOf(DropdownItem("1", "Dublin"), DropdownItem("2", "Cork"))),
            TextField("street", "Street", true, "", null, 40, null, null),
        ), mapOf("title" to "Address")), address)
        // Built without that map, the same response makes the conversion throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { PointerInputBlock(6)(AddressFieldsResponse(AddressFieldsResult("IE", fields))) }
    }

    @Test
    fun anEmailVerificationRequestEndsInItsMessageEitherWay() {
        // A success carries the response's message and a failure carries the exception's message,
        // so both outcomes end as a text.
        assertEquals(EmailVerificationResult.Success("Check your inbox"), Result.success(EmailMessageResponseModel("Check your inbox")).mapToEntity())
        assertEquals(EmailVerificationResult.Failure("offline"), Result.failure<EmailMessageResponseModel>(RuntimeException("offline")).mapToEntity())
    }
}
