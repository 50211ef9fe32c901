/*
 * Keeps the state of the address screens in one flow: either the user's address list or an
 * add/edit form, chosen once from the route arguments. Init starts collecting the list, loads the
 * edited address into the form, or just ends loading for a new address. The UI reads state and
 * calls the action methods. It must call clear() when done, since every coroutine runs in the
 * model's own scope. Failed actions land in errorMessage rather than being thrown.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.Address
import com.caltatia.shared.domain.user.DeleteAddressUseCase
import com.caltatia.shared.domain.user.LoadAddressesUseCase
import com.caltatia.shared.domain.user.SaveAddressUseCase
import com.caltatia.shared.domain.user.SetDefaultAddressUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The address form's fields that must not be left blank. */
enum class AddressField { FIRST_NAME, LAST_NAME, STATE, CITY, ADDRESS_LINE_1, POSTAL_CODE }

/** The fields of the add/edit address form as typed. */
data class AddressForm(
    val title: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val state: String = "",
    val city: String = "",
    val addressLine1: String = "",
    val addressLine2: String = "",
    val postalCode: String = "",
    val phone: String = "",
) {
    /** The required fields that are blank. */
    fun missingFields(): Set<AddressField> = buildSet {
        if (firstName.isBlank()) add(AddressField.FIRST_NAME)
        if (lastName.isBlank()) add(AddressField.LAST_NAME)
        if (state.isBlank()) add(AddressField.STATE)
        if (city.isBlank()) add(AddressField.CITY)
        if (addressLine1.isBlank()) add(AddressField.ADDRESS_LINE_1)
        if (postalCode.isBlank()) add(AddressField.POSTAL_CODE)
    }
}

/**
 * The address list (with the address waiting for delete confirmation) and the add/edit form: its
 * fields, the required fields found blank on the last save, and whether it is loading, saving or
 * saved.
 */
data class AddressUiState(
    val addresses: List<Address> = emptyList(),
    val isLoading: Boolean = true,
    val addressToDelete: Address? = null,
    val isNewAddress: Boolean = true,
    val form: AddressForm = AddressForm(),
    val missingFields: Set<AddressField> = emptySet(),
    val isSaving: Boolean = false,
    val isSaved: Boolean = false,
    val errorMessage: String? = null,
)

/**
 * The signed-in user's addresses. Without route arguments it lists them (set default, delete after
 * confirmation); with "address_id_or_new" it is the form for that address, or for a new one when
 * the value is -1.
 */
class AddressViewModel(
    args: Map<*, *>,
    private val loadAddressesUseCase: LoadAddressesUseCase,
    private val saveAddressUseCase: SaveAddressUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val setDefaultAddressUseCase: SetDefaultAddressUseCase,
) {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings, such as the list
     * collection, and Main keeps state updates on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Null selects list mode, either because the key is absent or because its value is not an
     * integer; "42" edits address 42 and "-1" opens a blank form.
     */
    private val editedAddressId: Int? = args[ADDRESS_ID_OR_NEW]?.toString()?.toIntOrNull()
    /**
     * Set only after the edited address loads; saveAddress copies it, so the saved address keeps
     * the fields the form does not show.
     */
    private var editedAddress: Address? = null

    /**
     * isLoading starts true, so saveAddress does nothing until init has settled the mode.
     */
    private val _state = MutableStateFlow(AddressUiState())
    val state: StateFlow<AddressUiState> = _state.asStateFlow()

    init {
        when {
            // Each emitted list replaces the shown one for as long as the flow emits and the scope
            // lives.
            editedAddressId == null -> scope.launch {
                loadAddressesUseCase().collect { addresses ->
                    _state.update { it.copy(addresses = addresses, isLoading = false) }
                }
            }
            editedAddressId == NEW_ADDRESS_ID -> _state.update { it.copy(isLoading = false) }
            else -> scope.launch { loadEditedAddress(editedAddressId) }
        }
    }

    private suspend fun loadEditedAddress(addressId: Int) {
        // Only the first emission is used, so later changes to that address do not reach the form
        // being edited.
        val address = loadAddressesUseCase(addressId).first()
        editedAddress = address
        val form = AddressForm(
            title = address.title.orEmpty(),
            firstName = address.firstName,
            lastName = address.lastName,
            state = address.state,
            city = address.city,
            addressLine1 = address.address1,
            addressLine2 = address.address2.orEmpty(),
            postalCode = address.postcode,
            phone = address.phone.orEmpty(),
        )
        _state.update { it.copy(isLoading = false, isNewAddress = false, form = form) }
    }

    fun setAsDefaultClicked(addressId: Int, isDefault: Boolean) {
        // The address is already the default, so there is nothing to change.
        if (isDefault) return
        launchReportingFailure { setDefaultAddressUseCase(addressId) }
    }

    /** Asks for confirmation; the address goes only on confirmDeleteAddress(). */
    fun requestDeleteAddress(address: Address) {
        _state.update { it.copy(addressToDelete = address) }
    }

    fun dismissDeleteAddress() {
        _state.update { it.copy(addressToDelete = null) }
    }

    fun confirmDeleteAddress() {
        val address = _state.value.addressToDelete ?: return
        // Cleared before the delete starts, so the confirmation closes at once and a second
        // confirm finds nothing to delete.
        _state.update { it.copy(addressToDelete = null) }
        launchReportingFailure { deleteAddressUseCase(address) }
    }

    /** Changes the form; a required field stays flagged only while it is still blank. */
    fun updateForm(transform: (AddressForm) -> AddressForm) {
        _state.update {
            val form = transform(it.form)
            // Flags are only cleared here, never added: with CITY and STATE flagged, typing a city
            // leaves only STATE flagged. New flags come only from saveAddress.
            it.copy(form = form, missingFields = it.missingFields intersect form.missingFields())
        }
    }

    /**
     * Saves the form unless a required field is blank (those are flagged instead). A new address
     * is the default when the user has no other one.
     */
    fun saveAddress() {
        val current = _state.value
        // Blocks a second save while one runs. It also blocks a save before loading ends, when
        // editedAddress could still be null and an edit would be saved as a new address.
        if (current.isSaving || current.isLoading) return
        val missing = current.form.missingFields()
        if (missing.isNotEmpty()) {
            _state.update { it.copy(missingFields = missing) }
            return
        }
        _state.update { it.copy(isSaving = true, errorMessage = null) }
        scope.launch {
            // The form read before launch is what gets saved, so edits typed while saving are not
            // included.
            val form = current.form
            // For a new address, an empty address list gives isDefault = true.
            val base = editedAddress ?: Address(isDefault = loadAddressesUseCase().first().isEmpty())
            // Values are trimmed, and optional fields left blank are stored as null.
            val address = base.copy(
                title = form.title.trim().ifEmpty { null },
                firstName = form.firstName.trim(),
                lastName = form.lastName.trim(),
                state = form.state.trim(),
                city = form.city.trim(),
                address1 = form.addressLine1.trim(),
                address2 = form.addressLine2.trim().ifEmpty { null },
                postcode = form.postalCode.trim(),
                phone = form.phone.trim().ifEmpty { null },
            )
            try {
                saveAddressUseCase(address)
                _state.update { it.copy(isSaving = false, isSaved = true) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.update { it.copy(isSaving = false, errorMessage = e.message ?: UNKNOWN_ERROR) }
            }
        }
    }

    /**
     * Shared by the list actions: only failures touch state, by setting errorMessage, and success
     * leaves state unchanged.
     */
    private fun launchReportingFailure(block: suspend () -> Unit) {
        scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.update { it.copy(errorMessage = e.message ?: UNKNOWN_ERROR) }
            }
        }
    }

    fun clear() {
        // Stops the list collection and any running action; later calls launch nothing, so the
        // model cannot be reused.
        scope.cancel()
    }

    private companion object {
        const val ADDRESS_ID_OR_NEW = "address_id_or_new"
        const val NEW_ADDRESS_ID = -1
        const val UNKNOWN_ERROR = "Something went wrong."
    }
}
