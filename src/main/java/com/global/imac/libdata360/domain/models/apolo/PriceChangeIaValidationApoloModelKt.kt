@file:JvmName("PriceChangeIaValidationApoloModelKt")

package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia.IaEvidenceRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia.IaProductRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia.IaRecognitionRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia.IaTaskRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia.IaValidationRequest
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.ia.PriceChangesValidIaRequest

/**
 * Convierte el modelo de dominio de validación IA al request de red.
 *
 * @receiver Modelo de dominio [PriceChangeIaValidationApoloModel]
 * @return Request [PriceChangesValidIaRequest]
 */
fun PriceChangeIaValidationApoloModel.toPriceChangesValidIaRequest(): PriceChangesValidIaRequest =
    PriceChangesValidIaRequest(
        task = IaTaskRequest(
            id = taskId,
            process = processName,
            status = taskStatus.status
        ),
        product = IaProductRequest(
            sku = product.sku,
            name = product.name,
            price = product.price
        ),
        recognition = IaRecognitionRequest(
            detectedSku = recognition.detectedSku,
            detectedName = recognition.detectedName,
            productFound = recognition.productFound,
            productConfidence = recognition.productConfidence,
            detectedPrice = recognition.detectedPrice,
            priceFound = recognition.priceFound,
            priceConfidence = recognition.priceConfidence
        ),
        validation = IaValidationRequest(
            product = validation.product,
            priceChange = validation.priceChange,
            result = validation.result
        ),
        evidence = IaEvidenceRequest(
            imageUrl = evidenceImageUrl
        ),
        process = processId
    )
