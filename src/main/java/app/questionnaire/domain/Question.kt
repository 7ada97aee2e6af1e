/*
 * Domain model holding one question's text, with value equality from the data class.
 */
package app.questionnaire.domain

data class Question(val question: String)
