/*
 * Maps the integer status codes of tracking results to named constants, each holding the code, its
 * short text, the result fields that matter for that status, and a description.
 * PacketStatusResult.status() hands its statusCode to fromCode, which returns the matching
 * constant or UNKNOWN.
 */
package cz.syralin.api.dto.tracking;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

import java.util.Arrays;

/**
 * Lombok generates the getters and the four-argument constructor that each constant below calls,
 * in field declaration order.
 */
@Getter
@ToString
@AllArgsConstructor
public enum PacketTrackingStatus {

    /**
     * An empty extraValidFields string means no branch or tracking field carries meaning for this
     * status.
     */
    RECEIVED_DATA(
            1,
            "received data",
            "",
            "We have received the packet data. Freshly created packet."
    ),
    ARRIVED(
            2,
            "arrived",
            "branchId",
            "Packet has been accepted at our branch."
    ),
    PREPARED_FOR_DEPARTURE(
            3,
            "prepared for departure",
            "branchId, destinationBranchId",
            "Packet is waiting to be dispatched from branch branchId to branch destinationBranchId."
    ),
    DEPARTED(
            4,
            "departed",
            "branchId, destinationBranchId",
            "Packet is on the way from branch branchId to branch destinationBranchId."
    ),
    READY_FOR_PICKUP(
            5,
            "ready for pickup",
            "branchId",
            "Packet has been delivered to its destination (branchId), the customer has been informed via SMS."
    ),
    /**
     * Here the meaningful field is externalTrackingCode rather than a branch ID.
     */
    HANDED_TO_CARRIER(
            6,
            "handed to carrier",
            "externalTrackingCode",
            "Packet has been handed over to an external carrier for delivery. It can be traced via carrier's tracking application under externalTrackingCode."
    ),
    DELIVERED(
            7,
            "delivered",
            "branchId",
            "Packet was picked up by the customer at the branch branchId."
    ),
    /**
     * Codes 8 and 13 have no constant, so fromCode(8) and fromCode(13) return UNKNOWN.
     */
    POSTED_BACK(
            9,
            "posted back",
            "",
            "Packet is on the way back to the sender."
    ),
    RETURNED(
            10,
            "returned",
            "",
            "Packet has been returned to the sender."
    ),
    CANCELLED(
            11,
            "cancelled",
            "",
            "Packet has been cancelled."
    ),
    COLLECTED(
            12,
            "collected",
            "branchId",
            "Packet has been collected and is on its way to the depot branchId."
    ),
    CUSTOMS(
            14,
            "customs",
            "",
            "Customs declaration process."
    ),
    REVERSE_PACKET_ARRIVED(
            15,
            "reverse packet arrived",
            "",
            "Reverse packet has been accepted at our branch."
    ),
    DELIVERY_ATTEMPT(
            16,
            "delivery attempt",
            "",
            "Syralin Home made unsuccessful delivery attempt of packet."
    ),
    REJECTED_BY_RECIPIENT(
            17,
            "rejected by recipient",
            "",
            "Syralin Home delivery attempt of packet ended in rejected by recipient response."
    ),
    /**
     * Fallback for unmatched codes; a result whose statusCode is really 999 also lands here.
     */
    UNKNOWN(
            999,
            "unknown",
            "",
            "Unknown packet status."
    );

    private final int statusCode;
    private final String codeText;
    /**
     * Comma-separated names of result fields meaningful for this status, such as "branchId,
     * destinationBranchId".
     */
    private final String extraValidFields;
    private final String description;

    /**
     * Looks up the status for the given code, falling back to {@link #UNKNOWN}.
     */
    public static PacketTrackingStatus fromCode(int code) {
        // Linear scan over values(); all codes are distinct, so findFirst finds the only match,
        // e.g. fromCode(5) gives READY_FOR_PICKUP and fromCode(-1) gives UNKNOWN.
        return Arrays.stream(values())
                .filter(status -> status.statusCode == code)
                .findFirst()
                .orElse(UNKNOWN);
    }
}
