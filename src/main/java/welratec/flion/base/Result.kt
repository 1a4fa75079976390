package welratec.flion.base

/**
 * Outcome of a view-model request: the data, or the exception that stopped it.
 */
sealed class Result<out T> {
    class Success<out T>(val data: T) : Result<T>()

    class Error(val exception: Exception) : Result<Nothing>() {
        val message: String
            get() = exception.message ?: ""
    }
}
