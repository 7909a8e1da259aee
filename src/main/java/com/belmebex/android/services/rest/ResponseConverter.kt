/*
 * Converts server response models into the customer, vehicle and inspection models the app uses,
 * through stateless companion functions that each build new objects and copy fields across. A
 * customer detail response is flattened into a MatchingCustomer, with its single communications
 * list split into email and phone lists. A minimal customer-with-vehicles response is rewrapped,
 * keeping its error and warnings. Loaner inspection records are copied into general inspection
 * records tagged with a fixed category. No function calls another, and each only reads its input.
 */
package com.belmebex.android.services.rest

import com.belmebex.android.model.CommunicationInfo
import com.belmebex.android.model.Customer
import com.belmebex.android.model.CustomerDetailsFetchResponse
import com.belmebex.android.model.CustomerWithVehiclesMinimalResponse
import com.belmebex.android.model.CustomerWithVehiclesResponse
import com.belmebex.android.model.Email
import com.belmebex.android.model.MatchingCustomer
import com.belmebex.android.model.Phone
import com.belmebex.android.model.Vehicle
import com.belmebex.android.model.VehicleInfo
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerVehicleInspectionData
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData

class ResponseConverter {
    /* Various converter functions go here */
    companion object {
        /** Takes the customer fetch response and
         * returns a matching customer object for that customer */
        fun getMatchingCustomerFromCustomerFetchResponse(customerDetailsFetchResponse: CustomerDetailsFetchResponse): MatchingCustomer {
            // If customerInfo is null, the let block is skipped and this MatchingCustomer is
            // returned with nothing set on it here.
            val matchingCustomer = MatchingCustomer()
            val customer = Customer()
            // Inside the block, customerInfo is read again through the response instead of through
            // it. The null check on the let still covers those reads.
            customerDetailsFetchResponse.customerInfo?.let {
                customer.firstName = customerDetailsFetchResponse.customerInfo.fname
                customer.lastName = customerDetailsFetchResponse.customerInfo.lname
                customer.customerKey = customerDetailsFetchResponse.customerInfo?.customerKey
                customer.customerId = customerDetailsFetchResponse.customerInfo?.uuid

                /* data from communications creates two lists which go in customer */
                val emailList: MutableList<Email> = java.util.ArrayList<Email>()
                // Both lists are created before the communications check. When communications is
                // null, the customer therefore gets empty email and phone lists, not null ones.
                val phoneList: MutableList<Phone> = java.util.ArrayList<Phone>()
                customerDetailsFetchResponse.customerInfo?.communications?.let {
                    for (communicationInfo in customerDetailsFetchResponse.customerInfo?.communications!!) {
                        // commType is compared case-insensitively. "E" or "e" makes an Email and
                        // "P" or "p" makes a Phone. A null type or any other type is skipped. For
                        // example, communications typed E, p and X yield one email, one phone and
                        // nothing for X.
                        if (communicationInfo.commType != null
                            && communicationInfo.commType.equals("E", ignoreCase = true)
                        ) {
                            val email = Email()
                            email.emailAddress = communicationInfo.commValue
                            email.label = communicationInfo.commLabel
                            emailList.add(email)
                        } else if (communicationInfo.commType != null
                            && communicationInfo.commType.equals("P", ignoreCase = true)
                        ) {
                            val phone = Phone()
                            phone.phoneNumber = communicationInfo.commValue
                            phone.label = communicationInfo.commLabel
                            phoneList.add(phone)
                        }
                    }
                }

                // These lists are assigned only after the loop, so they hold every matching entry
                // in response order.
                customer.email = emailList
                customer.phone = phoneList
                // The customer is attached before vehicles are handled, so a response with
                // customerInfo but no vehicles still yields a customer.
                matchingCustomer.customer = customer

                /* data from response vehicles goes in vehicle list */
                customerDetailsFetchResponse.customerInfo?.vehicles?.let {
                    // Only make, model, year and VIN are copied for each vehicle, keeping response
                    // order. When vehicles is null, matchingCustomer.vehicles is left as
                    // constructed.
                    val vehicleList: MutableList<Vehicle> = java.util.ArrayList<Vehicle>()
                    for (vehicleInfo in customerDetailsFetchResponse.customerInfo?.vehicles!!) {
                        val vehicle = Vehicle()
                        vehicle.vehicleMake = vehicleInfo.make
                        vehicle.vehicleModel = vehicleInfo.model
                        vehicle.vehicleYear = vehicleInfo.year
                        vehicle.vin = vehicleInfo.vin
                        vehicleList.add(vehicle)
                    }
                    matchingCustomer.vehicles = vehicleList
                }
            }
            return matchingCustomer
        }

        /** Takes the response of getCustomerWithVehicleList minimal call and creates the
         * CustomerWithVehiclesResponse for that customer
         */
        fun getCustomerWithVehiclesFromMinimalResponse(
            customerWithVehiclesMinimalResponse: CustomerWithVehiclesMinimalResponse
        ): CustomerWithVehiclesResponse {
            // Wraps the minimal response into the fuller response type while keeping its shape:
            // error, warnings and an optional MatchingCustomer.
            val customerWithVehiclesResponse = CustomerWithVehiclesResponse()

            // Error and warnings are copied even when there is no customer data, so callers can
            // still inspect a failed or partial result.
            customerWithVehiclesResponse.error = customerWithVehiclesMinimalResponse.error
            customerWithVehiclesResponse.warnings = customerWithVehiclesMinimalResponse.warnings

            // If customerWithVehicles is null, the result's customerWithVehicles is left unset.
            if (customerWithVehiclesMinimalResponse.customerWithVehicles != null) {

                val matchingCustomer = MatchingCustomer()
                // Vehicles are assigned as they are, with no per-item conversion, unlike the
                // detail-response path.
                matchingCustomer.vehicles = customerWithVehiclesMinimalResponse.customerWithVehicles.vehicles

                // With no customer in the minimal response, the MatchingCustomer carries only
                // vehicles.
                if (customerWithVehiclesMinimalResponse.customerWithVehicles.customer != null) {
                    val customer =
                        Customer()
                    customer.firstName = customerWithVehiclesMinimalResponse.customerWithVehicles.customer.firstName
                    customer.lastName = customerWithVehiclesMinimalResponse.customerWithVehicles.customer.lastName
                    customer.bestTimeToContact = customerWithVehiclesMinimalResponse.customerWithVehicles.customer.bestTimeToContact
                    customer.customerKey = customerWithVehiclesMinimalResponse.customerWithVehicles.customer.customerKey
                    // The emails and phoneNumbers lists are assigned directly to email and phone,
                    // with no communications splitting as in the detail-response path.
                    customer.email = customerWithVehiclesMinimalResponse.customerWithVehicles.customer.emails
                    customer.phone = customerWithVehiclesMinimalResponse.customerWithVehicles.customer.phoneNumbers
                    customer.preferredCommunication =
                        customerWithVehiclesMinimalResponse.customerWithVehicles.customer.preferredCommunication
                    matchingCustomer.customer = customer
                }

                customerWithVehiclesResponse.customerWithVehicles = matchingCustomer
            }
            return customerWithVehiclesResponse
        }

        /**
         * Produces one VehicleInspectionData per loaner record, in input order. An empty input
         * gives an empty list.
         */
        fun getVehicleInspectionDataFromLoanerData(loanerData: List<LoanerVehicleInspectionData>): List<VehicleInspectionData> {
            val vehicleInspectionList = ArrayList<VehicleInspectionData>()
            // The loop variable shadows the parameter, so inside the loop loanerData means the
            // current record, not the list.
            for (loanerData in loanerData) {
                val vehicleInspectionData = VehicleInspectionData()
                vehicleInspectionData.inspectionUUID = loanerData.inspectionUUID
                vehicleInspectionData.dealerUUID = loanerData.dealerUUID
                vehicleInspectionData.dealerAssociateUUID = loanerData.dealerAssociateUUID
                vehicleInspectionData.dealerDepartmentUUID = loanerData.dealerDepartmentUUID
                vehicleInspectionData.customerUUID = loanerData.customerUUID
                vehicleInspectionData.hotspots = loanerData.hotspots
                vehicleInspectionData.vehicleIdentifier = loanerData.vehicleIdentifier
                vehicleInspectionData.checkInDateTime = loanerData.checkInDateTime
                vehicleInspectionData.checkInVideoUrl = loanerData.checkInVideoUrl
                vehicleInspectionData.processedVideoUrl = loanerData.processedVideoUrl
                vehicleInspectionData.checkInVideoDurationInSec = loanerData.checkInVideoDurationInSec
                vehicleInspectionData.customerFname = loanerData.customerFname
                vehicleInspectionData.customerLname = loanerData.customerLname
                vehicleInspectionData.advisorFname = loanerData.advisorFname
                vehicleInspectionData.advisorLname = loanerData.advisorLname
                vehicleInspectionData.snapshotFrame = loanerData.snapshotFrame
                vehicleInspectionData.mileage = loanerData.mileage
                vehicleInspectionData.hangTag = loanerData.hangTag
                vehicleInspectionData.deviceModel = loanerData.deviceModel
                vehicleInspectionData.appVersion = loanerData.appVersion
                vehicleInspectionData.wifiOnlyPreference = loanerData.wifiOnlyPreference
                vehicleInspectionData.networkType = loanerData.networkType
                // The category is fixed to "LOANER" for every item, whatever the input holds.
                vehicleInspectionData.inspectionCategory = "LOANER"

                vehicleInspectionList.add(vehicleInspectionData)
            }
            return vehicleInspectionList
        }
    }
}
