{
 "data": [
  {
   "id": "1",
   "title": "Meeting a Friend in Town",
   "audio": "meeting_a_friend_in_town",
   "image1": "meeting_a_friend_in_town_1",
   "image2": "meeting_a_friend_in_town_2",
   "image3": "meeting_a_friend_in_town_3",
   "image4": "meeting_a_friend_in_town_4",
   "image5": "meeting_a_friend_in_town_5",
   "image6": "meeting_a_friend_in_town_6"
  },
  {
   "id": "2",
   "title": "Talking About a Holiday",
   "audio": "talking_about_a_holiday",
   "image1": "talking_about_a_holiday_1",
   "image2": "talking_about_a_holiday_2",
   "image3": "talking_about_a_holiday_3",
   "image4": "talking_about_a_holiday_4",
   "image5": "talking_about_a_holiday_5",
   "image6": "talking_about_a_holiday_6"
  },
  {
   "id": "3",
   "title": "Calling a Customer Helpline",
   "audio": "calling_a_customer_helpline",
   "image1": "calling_a_customer_helpline_1",
   "image2": "calling_a_customer_helpline_2",
   "image3": "calling_a_customer_helpline_3",
   "image4": "calling_a_customer_helpline_4",
   "image5": "calling_a_customer_helpline_5",
   "image6": "calling_a_customer_helpline_6"
  }
 ]
}
