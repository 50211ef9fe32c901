/*
 * Tests AddressViewModel in its list and form roles against a ShopServer, with Sara signed in
 * through LoginByUserPassUseCase in setUp. open resolves a view model from Koin with its
 * navigation arguments. An address_id_or_new of "-1" gives an empty form, an id loads that
 * address, and an empty map gives the list. The tests fill forms through updateForm and
 * saveAddress and wait on each view model's state. They also read user 1's billing and shipping
 * records on the server to see which address the shop was given.
 */
package com.caltatia.shared.viewmodel

import com.caltatia.shared.data.model.ActionType
import com.caltatia.shared.data.model.Result
import com.caltatia.shared.domain.user.LoadAddressesUseCase
import com.caltatia.shared.domain.user.LoginByUserPassUseCase
import com.caltatia.stubserver.ShopServer
import com.caltatia.stubserver.users
import com.caltatia.woo.appModules
import com.caltatia.woo.settingsModule
import com.russhwolf.settings.Settings
import java.nio.file.Files
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf

/** The address list and form view models against the stub shop, signed in as Sara. */
class AddressViewModelTest {
    private lateinit var server: ShopServer
    /**
     * Every view model opened in a test, so tearDown can clear them all.
     */
    private val opened = mutableListOf<AddressViewModel>()

    @Before
    fun setUp() {
        server = ShopServer.start()
        System.setProperty("woo.dataDir", Files.createTempDirectory("woo-address").toString())
        startKoin { modules(appModules(server.baseUrl) + settingsModule("com.caltatia.woo.test") + getAddressModules()) }
        GlobalContext.get().get<Settings>().clear()
        // Signs in once, so every view model in a test acts as Sara.
        val login = runBlocking { GlobalContext.get().get<LoginByUserPassUseCase>()("sara", "rose-garden-24").first() }
        assertEquals(Result.Success(ActionType.LOGIN), login)
    }

    @After
    fun tearDown() {
        opened.forEach { it.clear() }
        stopKoin()
        server.close()
    }

    /**
     * The arguments are passed as a Koin parameter, and each call builds a new view model.
     */
    private fun open(args: Map<String, String>): AddressViewModel =
        GlobalContext.get().get<AddressViewModel> { parametersOf(args) }.also { opened += it }

    private fun await(vm: AddressViewModel, until: (AddressUiState) -> Boolean): AddressUiState =
        runBlocking { withTimeout(10_000) { vm.state.first(until) } }

    /**
     * The shipping city the server holds for user 1.
     */
    private fun shopCity() = server.store.users.all.getValue(1).shipping["city"]?.jsonPrimitive?.content

    /** The field [key] of the shop's customer billing and shipping address. */
    private fun shopField(key: String) = server.store.users.all.getValue(1).let { listOf(it.billing, it.shipping) }.map { it[key]?.jsonPrimitive?.content }

    /**
     * Fills every field, including addressLine2 and phone, which the second address leaves empty.
     */
    private val home = AddressForm(
        title = "Home", firstName = "Sara", lastName = "Karimi", state = "THR", city = "Tehran",
        addressLine1 = "12 Vali Asr St", addressLine2 = "Unit 4", postalCode = "1416753955", phone = "09121112233",
    )

    private fun add(form: AddressForm) {
        // A new-address form, waited on until its load finishes before the form is replaced.
        val vm = open(mapOf("address_id_or_new" to "-1"))
        await(vm) { !it.isLoading }
        vm.updateForm { form }
        vm.saveAddress()
        // Returns once the save is done.
        await(vm) { it.isSaved }
    }

    @Test
    fun addressAddedMadeDefaultEditedAndDeletedAfterConfirmation() {
        add(home)
        // Work leaves addressLine2 and phone empty, so the test can see them reach the shop empty.
        add(home.copy(title = "Work", city = "Karaj", addressLine2 = "", phone = ""))
        val list = open(emptyMap())
        // Destructured in list order: Home first, then Work.
        val (first, work) = await(list) { it.addresses.size == 2 }.addresses
        // The first address became the default by itself.
        assertEquals(listOf(true, false), listOf(first.isDefault, work.isDefault))

        // Passes the current flag, false, along with the id.
        list.setAsDefaultClicked(work.id, work.isDefault)
        // The list view model shows Work as the new default.
        await(list) { s -> s.addresses.firstOrNull { it.isDefault }?.id == work.id }
        // The new default goes to the shop as the customer's shipping address.
        runBlocking { withTimeout(10_000) { while (shopCity() != "Karaj") delay(20) } }
        // Whole: the old default's line 2 and phone do not stay.
        assertEquals(listOf("", "", "", ""), shopField("address_2") + shopField("phone"))

        val edit = open(mapOf("address_id_or_new" to work.id.toString()))
        // The edit form loads Work's saved city.
        assertEquals("Karaj", await(edit) { !it.isLoading }.form.city)
        edit.updateForm { it.copy(city = "Shiraz") }
        edit.saveAddress()
        // The list sees the edit made in another view model, and Work stays the default.
        await(list) { s -> s.addresses.any { it.id == work.id && it.city == "Shiraz" && it.isDefault } }

        list.requestDeleteAddress(first)
        // Asking to delete changes nothing until it is confirmed.
        assertEquals(2, list.state.value.addresses.size)
        list.confirmDeleteAddress()
        // Only Work remains.
        assertEquals(listOf(work.id), await(list) { it.addresses.size == 1 }.addresses.map { it.id })
    }

    @Test
    fun formWithABlankRequiredFieldIsRefusedUntilItIsFilled() {
        val vm = open(mapOf("address_id_or_new" to "-1"))
        await(vm) { !it.isLoading }
        // A city of one space counts as missing, like the empty postal code.
        vm.updateForm { home.copy(city = " ", postalCode = "") }
        vm.saveAddress()
        // The save is refused and the missing fields are marked.
        assertEquals(setOf(AddressField.CITY, AddressField.POSTAL_CODE), vm.state.value.missingFields)
        vm.updateForm { it.copy(city = "Tehran") }
        // Filling in the city clears its mark at once, without saving again.
        assertEquals(setOf(AddressField.POSTAL_CODE), vm.state.value.missingFields)
        assertFalse(vm.state.value.isSaved)
        // Nothing was stored.
        assertTrue(runBlocking { GlobalContext.get().get<LoadAddressesUseCase>()().first() }.isEmpty())
    }
}
