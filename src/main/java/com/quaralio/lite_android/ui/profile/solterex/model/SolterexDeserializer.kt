package com.quaralio.lite_android.ui.profile.solterex.model

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class SolterexDeserializer : JsonDeserializer<SolterexData> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SolterexData {
        // Every node read below must be present. A missing key gives null and the next
        // asJsonObject throws, so the whole parse fails rather than returning partial data.
        val jsonObject = json.asJsonObject

        val solterexListTypeToken = object : TypeToken<List<SolterexCategory>>() {}.type
        val solterexTypeToken = object : TypeToken<Solterex>() {}.type
        /**
         * [traitsObject] - holds the `categories` list of solterex categories for both genders, male and female
         * */
        val traitsObject = jsonObject["traits"].asJsonObject

        /**
         * Default values for both genders
         * */
        val defaultObject = jsonObject["defaults"].asJsonObject

        /**
         * Outfit data of the different brands for both genders
         * */
        val outfitObject = jsonObject["outfits"].asJsonObject

        /**
         * [maleGenderData] - which is holding the categories of the male gender solterex
         * */
        val maleGenderData = traitsObject["male"].asJsonObject["categories"]

        /**
         * [femaleGenderData] - which is holding the categories of the female gender solterex
         * */
        val femaleGenderData = traitsObject["female"].asJsonObject["categories"]

        val malePartValues = defaultObject["male"].asJsonObject
        val femalePartValues = defaultObject["female"].asJsonObject

        val mlOutFit = outfitObject["male"].asJsonObject
        val fmOutFit = outfitObject["female"].asJsonObject

        val malCategory = Gson().fromJson<MutableList<SolterexCategory>>(
            maleGenderData,
            solterexListTypeToken
        )
        val femaleCategory = Gson().fromJson<MutableList<SolterexCategory>>(
            femaleGenderData,
            solterexListTypeToken
        )

        val maleData =
            Gson().fromJson<Solterex>(malePartValues, solterexTypeToken)
        val femaleData =
            Gson().fromJson<Solterex>(femalePartValues, solterexTypeToken)

        /**
         * The outfit node has a different structure than the categories,
         * so it is mapped separately into its own category
         * and then put together into [GenderSolterexData] for UI consumption
         * */

        val maleOutfits = buildOutfitCategory(mlOutFit, malCategory.size)
        // The outfit category's order is the number of regular categories. For example, with 5
        // categories its order is 5, placing it after categories ordered 0 to 4.
        val fmOutFits = buildOutfitCategory(fmOutFit, femaleCategory.size)

        val maleSolterexData = GenderSolterexData(malCategory, maleData, maleOutfits)
        val femaleSolterexData = GenderSolterexData(femaleCategory, femaleData, fmOutFits)
        return SolterexData(maleSolterexData,femaleSolterexData)
    }

    // Collects the outfit ids of all brands into a single "outfit" category
    fun buildOutfitCategory(
        outfitObject: JsonObject,
        categoryOrder: Int
    ): SolterexCategory {
        val brands = outfitObject["brands"].asJsonArray
        val outfits: MutableList<Option> = arrayListOf()

        // Outfit ids from all brands are concatenated in brand order, and duplicates are kept.
        // Empty brands give an outfit category with no options.
        for (brand in brands) {
            val outfitIds = brand.asJsonObject["outfits"].asJsonArray

            outfits.addAll(outfitIds.map { category ->
                val id = category.asJsonObject["id"].asInt
                // For outfits, the option value is the outfit id.
                Option(id)
            })
        }
        return SolterexCategory("outfit", outfits , "outfit" , categoryOrder)
    }
}
