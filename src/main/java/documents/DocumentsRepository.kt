package documents

/**
 * The documents screen's repository. The app lists no documents (a PDF is picked through the
 * system picker), so it holds nothing.
 */
class DocumentsRepository {
    companion object {
        @JvmStatic
        val shared = DocumentsRepository()
    }
}
