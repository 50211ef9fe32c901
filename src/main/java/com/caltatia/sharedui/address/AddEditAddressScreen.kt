package com.caltatia.sharedui.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.caltatia.shared.viewmodel.AddressField
import com.caltatia.shared.viewmodel.AddressForm
import com.caltatia.shared.viewmodel.AddressViewModel
import com.caltatia.sharedui.common.component.AdaptiveLayoutDefaults
import com.caltatia.sharedui.common.component.AdaptiveWidthBox
import com.caltatia.sharedui.common.component.PlatformTopBar
import com.caltatia.sharedui.common.component.platformPrimaryButtonShape
import com.caltatia.sharedui.designsystem.theme.LocalWooBrand
import com.caltatia.sharedui.designsystem.theme.WooBrand
import com.caltatia.sharedui.resources.Res
import com.caltatia.sharedui.resources.add_new_address
import com.caltatia.sharedui.resources.address_line_1
import com.caltatia.sharedui.resources.address_line_1_site_b
import com.caltatia.sharedui.resources.address_line_2_optional
import com.caltatia.sharedui.resources.address_line_cannot_be_empty
import com.caltatia.sharedui.resources.address_title_optional
import com.caltatia.sharedui.resources.address_title_support_text
import com.caltatia.sharedui.resources.area
import com.caltatia.sharedui.resources.city
import com.caltatia.sharedui.resources.city_cannot_be_empty
import com.caltatia.sharedui.resources.edit_address
import com.caltatia.sharedui.resources.emirate
import com.caltatia.sharedui.resources.first_name
import com.caltatia.sharedui.resources.first_name_cannot_be_empty
import com.caltatia.sharedui.resources.last_name
import com.caltatia.sharedui.resources.last_name_cannot_be_empty
import com.caltatia.sharedui.resources.phone_number_optional
import com.caltatia.sharedui.resources.postal_code
import com.caltatia.sharedui.resources.postal_code_cannot_be_empty
import com.caltatia.sharedui.resources.state_cannot_be_empty
import com.caltatia.sharedui.resources.state_province
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The form for a new address or for the one being edited. Save keeps it and closes the screen
 * (onCloseClick); a blank required field is flagged instead. Going back with changes asks first
 * whether to discard them.
 */
@Composable
fun AddEditAddressScreen(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    viewModel: AddressViewModel,
) {
    val state by viewModel.state.collectAsState()
    val form = state.form
    val siteB = LocalWooBrand.current == WooBrand.SiteB
    // The form as loaded; leaving with anything else asks before the changes are dropped.
    var initial by remember { mutableStateOf<AddressFormSnapshot?>(null) }
    var showUnsavedDialog by remember { mutableStateOf(false) }

    LaunchedEffect(state.isLoading) {
        if (!state.isLoading && initial == null) initial = viewModel.state.value.form.toSnapshot()
    }
    LaunchedEffect(state.isSaved) {
        if (state.isSaved) onCloseClick()
    }
    val onBack = {
        val loaded = initial
        if (loaded != null && loaded != form.toSnapshot()) showUnsavedDialog = true else onBackClick()
    }

    Scaffold(
        topBar = {
            PlatformTopBar(
                title = {
                    Text(
                        text = stringResource(if (state.isNewAddress) Res.string.add_new_address else Res.string.edit_address),
                        style = MaterialTheme.typography.titleMedium,
                    )
                },
                onBack = onBack,
            )
        },
    ) { padding ->
        AdaptiveWidthBox(
            modifier = Modifier.fillMaxSize().padding(padding),
            maxWidth = AdaptiveLayoutDefaults.formMaxWidth,
        ) {
            if (state.isLoading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                return@AdaptiveWidthBox
            }
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                AddressTextField(
                    value = form.title,
                    label = Res.string.address_title_optional,
                    supportingText = Res.string.address_title_support_text,
                    onValueChange = { v -> viewModel.updateForm { it.copy(title = v) } },
                )
                AddressTextField(
                    value = form.firstName,
                    label = Res.string.first_name,
                    error = Res.string.first_name_cannot_be_empty.takeIf { AddressField.FIRST_NAME in state.missingFields },
                    onValueChange = { v -> viewModel.updateForm { it.copy(firstName = v) } },
                )
                AddressTextField(
                    value = form.lastName,
                    label = Res.string.last_name,
                    error = Res.string.last_name_cannot_be_empty.takeIf { AddressField.LAST_NAME in state.missingFields },
                    onValueChange = { v -> viewModel.updateForm { it.copy(lastName = v) } },
                )
                AddressTextField(
                    value = form.state,
                    label = if (siteB) Res.string.emirate else Res.string.state_province,
                    error = Res.string.state_cannot_be_empty.takeIf { AddressField.STATE in state.missingFields },
                    onValueChange = { v -> viewModel.updateForm { it.copy(state = v) } },
                )
                AddressTextField(
                    value = form.city,
                    label = if (siteB) Res.string.area else Res.string.city,
                    error = Res.string.city_cannot_be_empty.takeIf { AddressField.CITY in state.missingFields },
                    onValueChange = { v -> viewModel.updateForm { it.copy(city = v) } },
                )
                AddressTextField(
                    value = form.addressLine1,
                    label = if (siteB) Res.string.address_line_1_site_b else Res.string.address_line_1,
                    error = Res.string.address_line_cannot_be_empty.takeIf { AddressField.ADDRESS_LINE_1 in state.missingFields },
                    onValueChange = { v -> viewModel.updateForm { it.copy(addressLine1 = v) } },
                )
                AddressTextField(
                    value = form.addressLine2,
                    label = Res.string.address_line_2_optional,
                    onValueChange = { v -> viewModel.updateForm { it.copy(addressLine2 = v) } },
                )
                AddressTextField(
                    value = form.postalCode,
                    label = Res.string.postal_code,
                    error = Res.string.postal_code_cannot_be_empty.takeIf { AddressField.POSTAL_CODE in state.missingFields },
                    onValueChange = { v -> viewModel.updateForm { it.copy(postalCode = v) } },
                )
                AddressTextField(
                    value = form.phone,
                    label = Res.string.phone_number_optional,
                    onValueChange = { v -> viewModel.updateForm { it.copy(phone = v) } },
                )
                state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                Button(
                    onClick = viewModel::saveAddress,
                    enabled = !state.isSaving,
                    shape = platformPrimaryButtonShape(),
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    content = AddressScreenSingletons.saveChangesButtonContent,
                )
            }
        }
    }

    if (showUnsavedDialog) {
        AlertDialog(
            onDismissRequest = { showUnsavedDialog = false },
            title = AddressScreenSingletons.unsavedChangesTitle,
            text = AddressScreenSingletons.unsavedChangesMessage,
            confirmButton = {
                TextButton(
                    onClick = {
                        showUnsavedDialog = false
                        onBackClick()
                    },
                    content = AddressScreenSingletons.discardTextButtonContent,
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { showUnsavedDialog = false },
                    content = AddressScreenSingletons.cancelTextButtonContent,
                )
            },
        )
    }
}

private fun AddressForm.toSnapshot(): AddressFormSnapshot =
    AddressFormSnapshot(title, firstName, lastName, state, city, addressLine1, addressLine2, postalCode, phone)

@Composable
private fun AddressTextField(
    value: String,
    label: StringResource,
    onValueChange: (String) -> Unit,
    error: StringResource? = null,
    supportingText: StringResource? = null,
) {
    val support = error ?: supportingText
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        singleLine = true,
        isError = error != null,
        supportingText = support?.let { res -> { Text(stringResource(res)) } },
    )
}
