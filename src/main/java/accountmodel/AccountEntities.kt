package accountmodel

/** A server translation: its key, text and, for consent texts, the link slug. */
data class TranslationEntity(val keycode: String?, val text: String?, val slug: String?)

/** The account's personal details as the account screens show them. */
data class AccountDetails(
    val firstName: String?,
    val lastName: String?,
    val dateOfBirth: String?,
    val username: String?,
    val mobilePhone: MobilePhoneDetails,
    val email: EmailDetails,
    val nationality: String?,
    val address: AddressDetails,
)

data class MobilePhoneDetails(val value: String?, val isVerified: Boolean?, val isSms2faActive: Boolean?)

data class EmailDetails(val value: String?, val isVerified: Boolean?, val isPending: Boolean?)

data class AddressDetails(
    val value: String?,
    val country: String?,
    val isVerified: Boolean?,
    val isPending: Boolean?,
    val isUpdatable: Boolean?,
    val message: String?,
)

/** The KYC occupation and salary step: the chosen values, and whether it must and may be edited. */
data class OccupationAndSalaryEntity(
    val salary: SalaryEntity?,
    val occupation: OccupationEntity?,
    val required: Boolean?,
    val editable: Boolean?,
)

data class SalaryEntity(val id: Int?, val startingSalary: Double?, val endingSalary: Double?)

data class OccupationEntity(val id: Int?, val description: String?)

/** The employer part of the KYC step, with its fields and the politically-exposed-person question. */
data class EmployerDetails(
    val title: String?,
    val name: EmployerField,
    val phone: EmployerField,
    val address: EmployerField,
    val pep: EmployerPep,
    val visible: Boolean?,
    val compulsory: Boolean?,
)

/** An employer field with its allowed length and the messages for a too short or too long value. */
data class EmployerField(
    val value: String?,
    val title: String?,
    val min: Int?,
    val max: Int?,
    val minErrorMessage: String?,
    val maxErrorMessage: String?,
)

data class EmployerPep(val title: String?, val value: Boolean?)

/** A page of the deposits and withdrawals history; nextOffset is null on the last page. */
data class BankingHistory(val items: List<BankingHistoryItem>, val nextOffset: Int?)

data class BankingHistoryItem(
    val transactionId: String?,
    val debit: Double?,
    val credit: Double?,
    val status: BankingHistoryStatus,
    val logoPaymentMethodUrl: String?,
    val createdDate: String?,
    val ribbonText: String?,
)

enum class BankingHistoryStatus { PENDING, COMPLETED, REJECTED, CANCELLED }
