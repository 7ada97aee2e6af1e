/*
 * A question and its answer; both screen states hold lists of these.
 */
package app.profitandloss

data class Faq(val question: String, val answer: String)
