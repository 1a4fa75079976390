/*
 * An RxJava observer for ApiResponse calls that reports to a BaseView. The Disposable goes to the
 * view, every result hides the loading state, successes go to onSuccess, and failures show their
 * message.
 */
package welratec.flion.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import welratec.flion.remote.ApiResponse

abstract class BaseObserver<T : ApiResponse<*>> protected constructor(
    private val baseView: BaseView
) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        baseView.addToDisposable(d)
    }

    override fun onNext(response: T) {
        baseView.hideLoading()
        response?.let {
            if (it.isSuccess) {
                onSuccess(response)
            } else {
                baseView.onUnknownError(response.message)
            }
        } ?: run {
            // Reached when the emitted response is null.
            baseView.onResponseNull()
        }
    }

    override fun onError(t: Throwable) {
        baseView.hideLoading()
        baseView.onUnknownError(t.message)
    }

    override fun onComplete() {}
    abstract fun onSuccess(response: T)
}
