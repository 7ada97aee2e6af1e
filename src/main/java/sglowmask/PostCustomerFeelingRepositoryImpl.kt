package sglowmask

/** The repository the customer's feeling is posted through, which factories2/MultiStorageFactory kind 5 checks and hands on. */
class PostCustomerFeelingRepositoryImpl
