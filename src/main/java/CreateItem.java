/*
 * Builds game items from a fixed table of name and description pairs, chosen either by row number
 * or at random. createItem reads one row and copies its two strings into a new Item through its
 * setters. randomItem picks a row number within the table's bounds and passes it to createItem, so
 * both paths build items the same way. The only state is the constant table, so calls can happen
 * in any order.
 */
import java.util.Random;

/**
 * The class which actually creates all the items in the game from a list, takes an item number to
 * select which item is created.
 */
public class CreateItem
{
    /**
     * Each row is {name, description}, and a row's position is its item number: sixteen rows,
     * numbered 0 to 15. CreateRoom asks for items by these fixed numbers; the gym, for example,
     * takes 5, 6 and 7. Inserting, removing or reordering rows therefore changes which items each
     * room holds. Row 15 is not used by any room in CreateRoom, so it only appears through
     * randomItem or a direct createItem(15) call.
     */
    private final String[][] nameDescs = {{"A High School GCSE certificate", 
                                             "Who knows why you decided to put this up, but those 8 grade 9s are a little impressive to be fair"},
                                          {"An Oak desk",
                                              "This desk has seen the best and worst of race weekends: it has visible marks from all the slams its receieved. Be nicer to your table >:("},
                                          {"A Karting trophy", 
                                              "No it's not yours, oh and by the way your daughter wants her trophy back"},
                                          {"An exquisite Sim-rig", 
                                              "This simulator is not for the faint of heart! It's decked out with a force feedback wheel, full motion simulation " + 
                                              "and metal pedals! Who doesn't love metal pedals?!"},
                                          {"An inspirational poster",
                                              "'If you no longer go for a gap that exists, you are no longer a racing driver', please remember this " + 
                                              "when your driver inevitably crashes..."},
                                          {"A 2kg dumbbell", 
                                              "You're probably going to need to add more to this gym, I'm not even sure if this dumbbell is actually 2kg"},
                                          {"An entire personal trainer", 
                                              "A large item, and noisy one at that. If I wasn't already attending the Sunday yoga classes I'd have it replaced immediately..."},
                                          {"Sweat stains",
                                              "Seriously now, clean this place up"},
                                          {"The food",
                                              "mmm look at this 'food'! Tasty! To be fair this is easily the cleanest cafeteria I've ever seen so that's a plus!"},
                                          {"A Lunch Lady",
                                              "You wave at Greta... Greta doesn't talk, Greta only cooks. Some say she hasn't spoken since 1989 after some tragic accident in a cooking show"},
                                          {"Floral plates",
                                              "These plates are in immaculate condition! They look like they've never been eaten off of... oh wait"},
                                          {"A book",
                                              "The book is called 'Racing Lines: an expert's look', 250 pages long, I swear if I see one more mention of the phrase late apex I'll destroy this entire facility"},
                                          {"Kevin plush",
                                              "Kevin is the team's mascot! She (yes she) is a red Velociraptor (velociraptor literally translates to 'swift seizer', so I guess you " + 
                                              "could call me the velociraptor of puns) and wears a pair of spectacles. She's supposed to represent being ingenious and innovative but I think she's just" + 
                                              " a red velociraptor called Kevin..."},
                                          {"Will Buxton",
                                              "Please let him go it's been 138 days"},
                                          {"A model train",
                                              "Get it? TRAINing?? haha get it? haha wow! FUNNY! WOW SO HILARIOUS! Apart from the nice Team branding on the side of it, it isn't that special"},
                                          {"A flashing machine",
                                              "You realise that the lights are also buttons, as you press them their light turns off with a klaxon and timer flashes up on the screen and a few seconds later a new button will light up. "
                                              + "You suddenly feel this weird urge to start pressing the buttons as quickly as possible until all the machine lets off a loud noise... it's over, you're tired and sweaty, wondering what you're doing with your life. "
                                              }
                                        };
    
    /**
     * Constructor does nothing
     */
    public CreateItem(){

    
    }

    
    /**
     * Create and item from the array of names and descriptions
     * @param num the number of the item in the above base, from 0 to the last item
     * @return the item as defined by the number
     */
    public Item createItem(int num){
        // A new Item is built on every call, so two calls with the same number return separate
        // objects with the same text.
        Item i = new Item();
        // Any num below 0 or above 15 throws ArrayIndexOutOfBoundsException here, before the Item
        // is returned. Unlike the index getters in CreateNames, there is no null fallback.
        i.setName(nameDescs[num][0]);
        // Column 1 is the description. The index matches the name read just above, so the text
        // always pairs with its own name.
        i.setDesc(nameDescs[num][1]);
        // The caller receives the finished Item, with both its name and its description already
        // set.
        return i;
    }
    
    /**
     * Selects a random item from the base of items and creates it
     * @return the new, random item
     */
    public Item randomItem(){
        // A new generator is made on each call, so nothing random is kept between calls.
        Random random = new Random();
        // nextInt(n) returns 0 to n-1. With sixteen rows that is 0 to 15, so the index is always
        // valid for createItem and every row is equally likely.
        int num = random.nextInt(nameDescs.length);
        // Passing the drawn number to createItem means random items are built exactly like
        // numbered ones.
        return createItem(num);
    }
}
