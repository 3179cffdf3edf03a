/*
 * Holds the offline help content as one fixed, read-only list of 14 topics, each carrying an id, a
 * question, its trigger keywords and the answer text the bot replies with. Nothing here computes
 * or holds state; the list is built once, when the object is first touched. Keywords overlap
 * between topics, so one message can hit several of them. For example, "delete" belongs to the
 * account topic while "delete document" belongs to privacy. Every keyword is written in lowercase,
 * and each id is distinct.
 */
package app.models

/**
 * The help topics the offline support bot answers from (ChatStore scores a message against each
 * topic's keywords). Keyword phrases with spaces match inside the whole message; single words
 * match a word of it.
 */
object FaqTopics {
    /**
     * Under the matching rules above, the message "my print failed" hits three keywords of
     * failed_print ("print failed" as a phrase, plus the words "failed" and "print"? no: "print"
     * belongs to how_to_print) and so hits two of failed_print ("print failed" and "failed") and
     * one of how_to_print ("print"). Adding a broad single word such as "print" to another topic
     * therefore shifts which topic such messages lean towards.
     */
    val topics: List<Topic> = listOf(
        Topic(
            id = "failed_print",
            question = "My print failed",
            keywords = listOf("failed", "fail", "error", "stuck", "print failed", "didn't print", "not printed"),
            answer = "A print that fails is refunded to your wallet on its own. If pages came out wrong or missing, open the order and report it under My Issues with a photo — we'll look into it.",
        ),
        Topic(
            id = "refund_time",
            question = "How long does a refund take?",
            keywords = listOf("refund", "refunds", "money back", "refunded", "how long"),
            answer = "Refunds for failed prints go straight back to your wallet balance. Refunds from a reported issue are credited once the issue is resolved; you can follow it in My Issues.",
        ),
        Topic(
            id = "how_to_print",
            question = "How do I print?",
            keywords = listOf("print", "printing", "upload", "document", "pdf", "how to print"),
            answer = "Pick a document or photo, scan the QR code on the printer, choose your options (pages, copies, colour) and pay from your wallet. The app sends the job to the printer and shows its progress.",
        ),
        Topic(
            id = "top_up",
            question = "How do I add money?",
            keywords = listOf("add money", "top up", "topup", "recharge", "upi", "pay", "payment"),
            answer = "Open your wallet and choose Add money. Pick a pack or an amount and pay with UPI; the points show in your balance as soon as the payment is confirmed.",
        ),
        Topic(
            id = "privacy",
            question = "What happens to my documents?",
            keywords = listOf("privacy", "private", "documents", "data", "safe", "stored", "delete document"),
            answer = "Your documents are used only to print your order. You can remove saved documents from the app at any time.",
        ),
        Topic(
            id = "connection",
            question = "The printer won't connect",
            keywords = listOf("connect", "connection", "wifi", "wi-fi", "network", "offline", "won't connect", "qr"),
            answer = "Make sure you're close to the printer and scan its QR code again. If it still won't connect, the printer may be offline — report it under My Issues and pick the printer.",
        ),
        Topic(
            id = "issue",
            question = "Report a problem",
            keywords = listOf("report", "problem", "issue", "complaint", "wrong", "report a problem"),
            answer = "Go to My Issues and tap Report an Issue. Choose the order or printer, describe what went wrong and add photos; you'll get a ticket ID to follow it.",
        ),
        Topic(
            id = "referral",
            question = "How does Refer & Earn work?",
            keywords = listOf("refer", "referral", "invite", "friend", "code", "refer earn"),
            answer = "Share your referral code from Refer & Earn. When a friend joins with it, you both get the reward shown there.",
        ),
        Topic(
            id = "account",
            question = "Delete my account",
            keywords = listOf("account", "delete", "profile", "sign out", "logout", "delete account", "delete my account"),
            answer = "You can edit your details in your profile. To delete your account, use the delete account option in your profile settings.",
        ),
        Topic(
            id = "pricing",
            question = "What does printing cost?",
            keywords = listOf("cost", "price", "pricing", "charge", "expensive", "per page", "how much"),
            answer = "The price depends on pages, copies and colour. The app shows the total before you pay, and any coupon is applied there.",
        ),
        Topic(
            id = "scratch",
            question = "Scratch cards?",
            keywords = listOf("scratch", "card", "cards", "reward", "rewards", "scratch card"),
            answer = "You earn scratch cards for prints and referrals. Open My Rewards and scratch a card to reveal and claim what it holds.",
        ),
        Topic(
            id = "order_status",
            question = "Where is my order?",
            keywords = listOf("order", "status", "where", "queue", "waiting", "my order"),
            answer = "Open the order to see where it is in the printer's queue and its status. It updates on its own while the job prints.",
        ),
        Topic(
            id = "points",
            question = "What is my balance?",
            keywords = listOf("balance", "points", "wallet", "credit"),
            answer = "Your balance is shown in your wallet, in points and their value in rupees. Money you add, prints you pay for and refunds all show there.",
        ),
        Topic(
            id = "contact",
            question = "Talk to a human",
            keywords = listOf("human", "person", "agent", "support", "contact", "email", "talk to"),
            answer = "Email support@printshop.example — a person replies within 24 hours on working days. For a specific order, report it under My Issues so the details come with it.",
        ),
    )
}
