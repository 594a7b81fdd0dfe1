/*
 * Tests mapToDomain without any Android host. One test maps a whole successful page result of
 * text, spacer and button DTOs and checks that the fields carry over. The other maps a single
 * passenger add/edit DTO and checks its form fields. Together they rely on the mapper keeping
 * element order, defaulting an absent subtitle to an empty string and turning a disabled button
 * style into enabled false.
 */
package com.dalbevan.app2.mapper

import com.dalridex.model.response.Page
import com.dalridex.model.response.SuccessResponse
import com.dalridex.model.response.element.ButtonSingleCTAButtonDTO
import com.dalridex.model.response.element.ContainerVerticalSpacerDTO
import com.dalridex.model.response.element.SubPagePassengerAddEditDTO
import com.dalridex.model.response.element.TextGroupbodycopysubcopyDTO
import com.dalridex.model.response.element.submodels.ButtonSubModel
import com.dalridex.model.response.element.submodels.InputFieldSubModel
import com.dalridex.model.response.element.submodels.PassengerSubModel
import com.dalridex.model.response.element.submodels.PageMetaDataSubModel
import com.dalbevan.app2.models.domain.element.ButtonSingleCTAButton
import com.dalbevan.app2.models.domain.element.ContainerVerticalSpacer
import com.dalbevan.app2.models.domain.element.SubPagePassengerAddEdit
import com.dalbevan.app2.models.domain.element.TextGroupbodycopysubcopy
import com.slack.eithernet.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PageMapperTest {

    @Test
    fun dtoPageMapsToDomainPage() {
        // The declared type names ErrorResponse as the failure type, giving ApiResult.success both
        // of its type arguments.
        val dto: ApiResult<SuccessResponse<Page>, com.dalridex.model.response.ErrorResponse> = ApiResult.success(
            SuccessResponse(
                "ok", Page(
                    metadata = PageMetaDataSubModel(pageTitle = "Fly"),
                    elements = listOf(
                        TextGroupbodycopysubcopyDTO("TextGroupbodycopysubcopy", TextGroupbodycopysubcopyDTO.ThisElementData(id = "t", headline = "Hello", copy = "World")),
                        ContainerVerticalSpacerDTO("ContainerVerticalSpacer", ContainerVerticalSpacerDTO.ThisElementData(spacerType = "large")),
                        ButtonSingleCTAButtonDTO("Button", ButtonSingleCTAButtonDTO.ThisElementData(button = ButtonSubModel(title = "NEXT", styleType = "disabled"))),
                    )
                )
            )
        )

        // The cast fails the test if mapping turns the success into any other result.
        val page = (dto.mapToDomain() as ApiResult.Success).value

        assertEquals("Fly", page.metadata.pageTitle)
        // No subtitle was given in the DTO, so the empty string comes from the mapping.
        assertEquals("", page.metadata.pageSubtitle)
        val text = page.elements[0] as TextGroupbodycopysubcopy
        assertEquals("Hello", text.data.headline)
        assertEquals("World", text.data.copy)
        assertEquals("large", (page.elements[1] as ContainerVerticalSpacer).data.spacerType)
        val button = (page.elements[2] as ButtonSingleCTAButton).data.button
        assertEquals("NEXT", button.title)
        // The DTO only says styleType "disabled"; the mapping turns that into enabled false.
        assertFalse(button.enabled)
    }

    // An edited passenger's stored values start in the fields' text, which is what the form saves.
    @Test
    fun passengerEditFieldsStartWithThePassengersValues() {
        val dto = SubPagePassengerAddEditDTO(
            "SubPagePassengerAddEdit", SubPagePassengerAddEditDTO.ThisElementData(
                passenger = PassengerSubModel(firstName = "Amy", lastName = "Lee"),
                firstNameFormField = InputFieldSubModel(title = "First name"),
                lastNameFormField = InputFieldSubModel(title = "Last name"),
            )
        )

        // Mapping a lone element returns the domain element, which is cast to reach its data.
        val page = (dto.mapToDomain() as SubPagePassengerAddEdit).data

        // The field DTOs carry only titles, so this text can only have come from the passenger's
        // names.
        assertEquals("Amy", page.firstNameFormField.text)
        assertEquals("Lee", page.lastNameFormField.text)
    }
}
