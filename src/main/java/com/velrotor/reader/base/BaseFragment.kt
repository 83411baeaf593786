package com.velrotor.reader.base

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.velrotor.reader.base.di.factory.ViewModelFactory
import io.reactivex.Single
import javax.inject.Inject

abstract class BaseFragment : Fragment() {
    @Inject
    lateinit var appResources: AppResources

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /** Fills the fragment's injected fields; runs when the fragment is attached. */
    abstract fun injectDaggerComponent()

    override fun onAttach(context: Context) {
        injectDaggerComponent()
        super.onAttach(context)
    }

    /** Shows a dialog with an OK button; emits once the dialog is dismissed. */
    fun showDismissibleDialog(title: String, message: String): Single<Unit> = Single.create { emitter ->
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { emitter.onSuccess(Unit) }
            .show()
    }
}
