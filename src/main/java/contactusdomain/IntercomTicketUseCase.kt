package contactusdomain

import com.evdavio.feature.contactus.domain.data.repository.IntercomTicketRepositoryImpl

/** The customer's Intercom tickets. */
class IntercomTicketUseCase(val repository: IntercomTicketRepositoryImpl)
