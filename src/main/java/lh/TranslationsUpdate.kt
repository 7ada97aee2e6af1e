package lh

/** One update of the search screens' translations, as SearchTranslationsStore keeps the latest. */
class TranslationsUpdate
